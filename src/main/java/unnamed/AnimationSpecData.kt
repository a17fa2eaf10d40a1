/*
 * Builds a repeating animation spec: mapTo converts the wrapped Transformable with the given
 * converter and passes the result, repeat mode and start delay to a CyclicInterpolator, so nothing
 * is cached between calls.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec

class AnimationSpecData<T>(
    val transformable: Transformable<T>,
    val repeatMode: RepeatMode,
    val startDelay: Long
) : FlowTransformer<T> {

    override fun <V : AnimationVector> mapTo(duration: TwoWayConverter<T, V>): VectorizedAnimationSpec<V> {
        val vectorized = transformable.transformWith(duration)
        return CyclicInterpolator(
            vectorized,
            repeatMode,
            startDelay
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other is AnimationSpecData<*>) {
            // repeatMode is compared by identity, which matches equality because RepeatMode values
            // are enum constants.
            return other.transformable == transformable &&
                other.repeatMode === repeatMode &&
                other.startDelay == startDelay
        }
        return false
    }

    override fun hashCode(): Int {
        // Combines as ((transformable*31)+repeatMode)*31+startDelay, so two specs differing only
        // in field order hash differently.
        var result = transformable.hashCode() * 31
        result = (repeatMode.hashCode() + result) * 31
        return startDelay.hashCode() + result
    }
}
