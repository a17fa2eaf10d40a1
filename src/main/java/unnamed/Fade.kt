/*
 * Pairs a target alpha with the animation spec used to reach it.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec

data class Fade(
    val alpha: Float,
    val animationSpec: AnimationSpec<Float>
)
