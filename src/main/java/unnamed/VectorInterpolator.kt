/*
 * Animates a multi-component vector by running one per-component spec on each index and collecting
 * the results. Duration is the longest duration of any component. Value, velocity and end velocity
 * are written into vectors that are made on first use by copying an input. The same vectors are
 * reused on later calls, so each result is overwritten by the next call of the same getter.
 */
package unnamed

/**
 * [VectorInterpolator] animates each component of a [V] vector with the
 * [ComponentSpec] that [components] returns for that component's index.
 *
 * @param V The vector type that provides access to its components.
 * @param components Supplies the [ComponentSpec] used for each component of [V].
 */
@Suppress("UNCHECKED_CAST")
public class VectorInterpolator<V : ComponentVector>(
    val components: EasingProvider,
) : FlagAwareItem<V> {
    /**
     * Result buffers, created lazily by the matching getter and returned as the same object on
     * every call.
     */
    lateinit var valueVector: V
    lateinit var velocityVector: V
    lateinit var endVelocityVector: V

    /**
     * Create a [VectorInterpolator] that uses the same [spec] for
     * every component.
     */
    constructor(spec: ComponentSpec) : this(object : EasingProvider {
        // Ignores the index, so every component uses the one spec.
        override fun get(index: Int): ComponentSpec {
            return spec
        }
    })

    override fun getDuration(
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): Long {
        var durationMillis: Long = 0
        // Example: component durations of 300 and 500 give 500; a vector of size 0 gives 0.
        for (i in 0 until initialValue.size) {
            durationMillis = maxOf(
                durationMillis,
                components[i].duration(
                    initialValue[i],
                    targetValue[i],
                    initialVelocity[i]
                )
            )
        }
        return durationMillis
    }

    override fun getVelocity(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V {
        // Made from initialVelocity only on the first call; because the loop size comes from this
        // stored vector, later inputs must keep the same size.
        if (!::velocityVector.isInitialized) {
            velocityVector = initialVelocity.copyVector() as V
        }

        for (i in 0 until velocityVector.size) {
            velocityVector[i] = components[i].velocity(
                playTimeNanos,
                initialValue[i],
                targetValue[i],
                initialVelocity[i],
            )
        }
        return velocityVector
    }

    override fun getValue(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V {
        if (!::valueVector.isInitialized) {
            // Copies initialValue only for its shape; every component is overwritten in the loop
            // below.
            valueVector = initialValue.copyVector() as V
        }

        for (i in 0 until valueVector.size) {
            valueVector[i] = components[i].value(
                playTimeNanos,
                initialValue[i],
                targetValue[i],
                initialVelocity[i]
            )
        }
        return valueVector
    }

    override fun getEndVelocity(initialValue: V, targetValue: V, initialVelocity: V): V {
        if (!::endVelocityVector.isInitialized) {
            endVelocityVector = initialVelocity.copyVector() as V
        }

        // Unlike the other getters, no play time is passed, because each spec reports the velocity
        // at the end of its own run.
        for (i in 0 until endVelocityVector.size) {
            endVelocityVector[i] = components[i].endVelocity(
                initialValue[i],
                targetValue[i],
                initialVelocity[i],
            )
        }
        return endVelocityVector
    }
}
