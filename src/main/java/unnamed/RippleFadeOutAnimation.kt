package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fade-out step of a ripple, the counterpart of RippleFadeInAnimation: holds the animator and
 * the scope it runs in.
 */
internal class RippleFadeOutAnimation(
    val animator: RippleAnimator,
    val coroutineScope: CoroutineScope
) {
    // Fades the ripple's alpha back to 0 in 150 ms and returns the job that runs it.
    fun fadeOut(): Job = coroutineScope.launch {
        animator.alphaAnimatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 150,
                easing = LinearEasing
            )
        )
    }
}
