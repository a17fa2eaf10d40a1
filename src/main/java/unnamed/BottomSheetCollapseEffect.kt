package unnamed

import androidx.compose.material.BottomSheetState

class BottomSheetCollapseEffect(
  val sheetState: BottomSheetState
) {

  suspend operator fun invoke() {
    // Animates the sheet to Collapsed and suspends as long as that call does.
    sheetState.collapse()
  }
}
