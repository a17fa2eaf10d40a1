package unnamed

import androidx.compose.animation.core.AnimationSpec as FlowTransformer

/**
 * Suspends while progress animates back to 0 with the given spec.
 */
suspend fun StateHolder.fadeStateLayer(animationSpec: FlowTransformer<Float>) {
    progress.animateTo(0f, animationSpec)
}
