/*
 * Runs the fade-in phase of a ripple by animating the RippleAnimator's radius, alpha and outline
 * alpha to 1 as coroutines launched in the given scope.
 */
package unnamed

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class RippleFadeInAnimation(
    val animation: RippleAnimator,
    val scope: CoroutineScope
) {
    // Runs the three fade-in animations in parallel and returns the job of the last one.
    fun fadeIn(): Job {
        scope.launch {
            // The radius reaches full size in 75 ms, well before both alphas finish at 225 ms.
            animation.radiusAnimatable.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = 75,
                    easing = LinearEasing
                )
            )
        }
        scope.launch {
            animation.alphaAnimatable.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = 225,
                    easing = FastOutLinearInEasing
                ),
            )
        }
        // The returned job tracks only the outline alpha. Cancelling it leaves the radius and
        // alpha coroutines running, since they are separate children of the scope.
        return scope.launch {
            animation.outlineAlphaAnimatable.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = 225,
                    easing = LinearEasing
                )
            )
        }
    }
}
