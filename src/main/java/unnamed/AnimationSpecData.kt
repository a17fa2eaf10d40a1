package unnamed

import androidx.compose.animation.core.AnimationVector as Keyframe
import androidx.compose.animation.core.RepeatMode as PlayMode
import androidx.compose.animation.core.TwoWayConverter as ValueConverter
import androidx.compose.animation.core.VectorizedAnimationSpec as Interpolator2

class AnimationSpecData<T>(
    val transformable: Transformable<T>,
    val repeatMode: PlayMode,
    val startDelay: Long
) : FlowTransformer<T> {

    /**
     * The converted transformable is wrapped so it plays with repeatMode after startDelay.
     */
    override fun <V : Keyframe> mapTo(duration: ValueConverter<T, V>): Interpolator2<V> {
        val vectorized = transformable.transformWith(duration)
        return CyclicInterpolator(
            vectorized,
            repeatMode,
            startDelay
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other is AnimationSpecData<*>) {
            // repeatMode is compared by reference, the other fields with equals.
            return other.transformable == transformable &&
                other.repeatMode === repeatMode &&
                other.startDelay == startDelay
        }
        return false
    }

    /**
     * Hashes the same three fields equals compares, folding them in with 31.
     */
    override fun hashCode(): Int {
        var result = transformable.hashCode() * 31
        result = (repeatMode.hashCode() + result) * 31
        return startDelay.hashCode() + result
    }
}
