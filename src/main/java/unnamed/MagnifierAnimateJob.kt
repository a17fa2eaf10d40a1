/*
 * Animates a magnifier position back to the offset it was built with, using the Compose magnifier
 * spring, which this file reaches by suppressing visibility errors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.ui.geometry.Offset

class MagnifierAnimateJob(
    val positionState: Animatable<Offset, AnimationVector2D>,
    private val initialPosition: Offset
) {
    suspend fun animateToInitialPosition() {
        positionState.animateTo(initialPosition, MagnifierSpringSpec)
    }
}
