/*
 * Holds reusable per-component vectors for a vector animation and fills them by asking the float
 * spec about each component. Each vector is created from initialValue on first use and then
 * overwritten in place, so every call returns the same instance and earlier results change.
 */
package unnamed

import kotlin.math.max
import androidx.compose.animation.core.AnimationVector

class VectorAnimationState<V : AnimationVector>(
    val spec: VectorizedFloatSpec,
) {
    lateinit var velocityVector: V
    lateinit var valueVector: V
    lateinit var targetVector: V

    val velocityNanos: Float = spec.velocityNanos

    fun updateVelocity(timeNanos: Long, initialValue: V, targetValue: V): V {
        if (!::velocityVector.isInitialized) velocityVector = (initialValue.newInstance())
        for (i in 0 until velocityVector.size) {
            velocityVector[i] = spec.getVelocity(timeNanos, targetValue[i])
        }
        return velocityVector
    }

    fun updateTarget(initialValue: V, targetValue: V): V {
        if (!::targetVector.isInitialized) targetVector = (initialValue.newInstance())
        for (i in 0 until targetVector.size) {
            targetVector[i] = spec.getTarget(initialValue[i], targetValue[i])
        }
        return targetVector
    }

    /**
     * Takes the longest component duration; for example, components of 100 and 300 ns give 300.
     * velocityVector is created here only to know the component count.
     */
    fun getDurationNanos(initialValue: V, targetValue: V): Long {
        if (!::velocityVector.isInitialized) velocityVector = (initialValue.newInstance())

        var durationNanos = 0L
        for (i in 0 until velocityVector.size) {
            durationNanos = max(durationNanos, spec.getDuration(targetValue[i]))
        }
        return durationNanos
    }

    fun updateValue(timeNanos: Long, initialValue: V, targetValue: V): V {
        if (!::valueVector.isInitialized) valueVector = (initialValue.newInstance())
        for (i in 0 until valueVector.size) {
            valueVector[i] = spec.getValue(initialValue[i], targetValue[i], timeNanos)
        }
        return valueVector
    }
}
