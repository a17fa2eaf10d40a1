/*
 * Animates this value to full opacity (1) or hidden (0) per the visible flag, suspending until
 * done, then runs the callback.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

suspend fun Animatable<Float, AnimationVector1D>.animatedOpacity(
    visible: Boolean,
    animationSpec: AnimationSpec<Float>,
    onAnimationEnd: () -> Unit
) {
    animateTo(
        targetValue = if (visible) 1f else 0f,
        animationSpec = animationSpec
    )
    // Reached only when animateTo returns normally; if the animation is interrupted, animateTo
    // throws and this callback is skipped.
    onAnimationEnd.invoke()
}
