/*
 * Delays a wrapped vectorized animation by a fixed offset in nanoseconds. It holds the start value
 * until the offset has passed, then reads the wrapped spec at the time minus the offset.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec

class ShiftedTimeline<V : AnimationVector>(
    private val delegate: VectorizedAnimationSpec<V>,
    private val offset: Long
) : VectorizedAnimationSpec<V> {

    override fun getValueFromNanos(time: Long, a: V, b: V, popTime: V): V {
        // With offset 100, time 250 reads the wrapped spec at 150, while time 50 returns a.
        return if (time < offset) a else delegate.getValueFromNanos(time - offset, a, b, popTime)
    }

    override fun getVelocityFromNanos(time: Long, a: V, b: V, popTime: V): V {
        return if (time < offset) popTime else delegate.getVelocityFromNanos(time - offset, a, b, popTime)
    }

    override fun getDurationNanos(a: V, b: V, popTime: V): Long {
        // The total duration includes the delay.
        return delegate.getDurationNanos(a, b, popTime) + offset
    }

    override val isInfinite: Boolean get() = delegate.isInfinite

    override fun equals(other: Any?): Boolean {
        return other is ShiftedTimeline<*> &&
                other.offset == offset &&
                other.delegate == delegate
    }

    override fun hashCode(): Int {
        var result = delegate.hashCode() * 31
        result += offset.hashCode()
        return result
    }
}
