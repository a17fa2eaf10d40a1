/*
 * Holds a capacity, replay count and overflow policy, and turns them into a SizedInterpolator
 * through either conversion method. Equality and hashing use exactly those three values.
 */
package unnamed

public class ChannelConfig<T>(
    internal val capacity: Int = 300,
    internal val replay: Int = 0,
    internal val overflowPolicy: Easing2 = EasingDefaults.standard
) : Transformable<T> {

    override fun transformWith(transform: ValueConverter): Interpolator3 = 
        SizedInterpolator<Any>(this.capacity, this.replay, this.overflowPolicy)

    override fun asFlagAwareItem(): FlagAwareItem {
        val defaultSpec = AnimationDefaults.fallback
        return SizedInterpolator<Any>(this.capacity, this.replay, this.overflowPolicy)
    }

    override fun equals(other: Any?): Boolean {
        return other is ChannelConfig<*> &&
            other.capacity == this.capacity &&
            other.replay == this.replay &&
            other.overflowPolicy == this.overflowPolicy
    }

    /**
     * Folds the fields as (capacity * 31 + policyHash) * 31 + replay; e.g. capacity 2, replay 1
     * and policy hash 5 give (62 + 5) * 31 + 1 = 2078.
     */
    override fun hashCode(): Int = 
        this.capacity.times(31).plus(this.overflowPolicy.hashCode()).times(31).plus(this.replay)

}
