/*
 * Invoking this suspends while the wrapped modal bottom sheet hides.
 */
package unnamed

import androidx.compose.material.ModalBottomSheetState

class ModalSheetAnimationEffect(
    private val sheetState: ModalBottomSheetState
) {

    suspend operator fun invoke() {
        sheetState.hide()
    }
}
