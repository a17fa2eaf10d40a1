/*
 * Closes a modal drawer by suspending on DrawerState.close, so callers must be in a coroutine.
 */
package unnamed

import androidx.compose.material.DrawerState

suspend fun DrawerState.closeModalDrawer() {
    close()
}
