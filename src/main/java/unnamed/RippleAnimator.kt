/*
 * Drives one ripple through fade-in and then fade-out. Radius, alpha and outline alpha live in
 * Animatables, while visibility and finish requests live in Compose state shared with the
 * animation helpers.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope

class RippleAnimator(
    var origin: Offset?,
    val radius: Float,
    val bounded: Boolean
) {
    val radiusAnimatable = Animatable(0F)
    val alphaAnimatable = Animatable(0F)
    val outlineAlphaAnimatable = Animatable(0F)
    val finished = CompletableDeferred<Unit>(null)
    val finishRequested = mutableStateOf(false)
    val isVisible = mutableStateOf(false)
    var startRadius: Float? = null
    var targetRipple: Offset? = null
    var endRadius: Float? = null
    /**
     * Runs fade-in to completion, then sets finishRequested and suspends until finished is
     * completed elsewhere, and only then runs fade-out. Each coroutineScope waits for every child
     * coroutine the helper launches before returning.
     */
    suspend fun animate() {
        coroutineScope {
            RippleFadeInAnimation(
                animation = this@RippleAnimator,
                scope = this
            ).fadeIn()
        }
        finishRequested.value = true
        finished.await()
        coroutineScope {
            RippleFadeOutAnimation(
                animator = this@RippleAnimator,
                coroutineScope = this
            ).fadeOut()
        }
    }
}
