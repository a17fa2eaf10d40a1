package unnamed

import kotlinx.coroutines.CoroutineScope

class FabElevationCoroutine(
    val elevationState: FabElevationAnimator,
    val elevationValues: EdgeInsets,
) : suspend (CoroutineScope) -> Unit {
    // Copies the four elevation values into the state, then lets the state apply them.
    override suspend fun invoke(scope: CoroutineScope) {
        val f = elevationValues.left
        val f2 = elevationValues.top
        val f3 = elevationValues.right
        val f4 = elevationValues.bottom

        elevationState.left = f
        elevationState.top = f2
        elevationState.right = f3
        elevationState.bottom = f4

        // Runs only after all four fields are set, so update never sees mixed old and new values.
        elevationState.update()
    }
}
