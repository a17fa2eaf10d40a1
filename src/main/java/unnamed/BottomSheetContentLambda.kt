/*
 * Calls V on the given sheet state from inside a coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.BottomSheetContent(sheetState: BottomSheetState) {
    sheetState.V()
}
