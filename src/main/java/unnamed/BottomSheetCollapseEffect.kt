package unnamed

class BottomSheetCollapseEffect(
  val sheetState: ir
) {

  suspend operator fun invoke() {
    // Passes jr.Collapsed to v7.Z for sheetState.Code and suspends as long as that call does.
    v7.Z(sheetState.Code, jr.Collapsed)
  }
}
