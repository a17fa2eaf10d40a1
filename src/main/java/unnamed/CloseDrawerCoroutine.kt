/*
 * Keeps a drawer state and closes that drawer when its suspend method runs.
 */
package unnamed

import androidx.compose.material.DrawerState

class CloseDrawerCoroutine(
    private val drawerState: DrawerState
) {
    suspend fun invokeSuspend() {
        drawerState.close()
    }
}
