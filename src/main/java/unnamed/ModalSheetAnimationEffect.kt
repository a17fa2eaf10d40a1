package unnamed

import androidx.compose.material.ModalBottomSheetState as ModalSheetState

class ModalSheetAnimationEffect(
    private val sheetState: ModalSheetState
) {

    /**
     * Suspending operator, so a coroutine can call this object directly to hide the sheet.
     */
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
