package unnamed

/**
 * Suspends until the drawer's swipe state has animated to Closed.
 */
suspend fun DrawerState.closeModalDrawer() {
    DrawerAnimation.animateTo(swipeState, DrawerValue.Closed)
}
