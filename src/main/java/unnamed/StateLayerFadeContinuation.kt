/*
 * Animates the holder's progress to zero with the given spec.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec

suspend fun StateHolder.fadeStateLayer(animationSpec: AnimationSpec<Float>) {
    progress.animateTo(0f, animationSpec)
}
