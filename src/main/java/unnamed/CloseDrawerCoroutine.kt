package unnamed

class CloseDrawerCoroutine(
    private val drawerState: DrawerState
) {
    suspend fun invokeSuspend() {
        // Suspends until the closing animation ends or the coroutine is cancelled.
        drawerState.swipeableState.animateTo(DrawerValue.Closed)
    }
}
