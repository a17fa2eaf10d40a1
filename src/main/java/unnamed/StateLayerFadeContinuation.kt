package unnamed

/**
 * Suspends while progress animates back to 0 with the given spec.
 */
suspend fun StateHolder.fadeStateLayer(animationSpec: FlowTransformer<Float>) {
    progress.animateTo(0f, animationSpec)
}
