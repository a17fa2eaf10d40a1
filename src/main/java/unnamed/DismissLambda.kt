package unnamed

class DismissLambda(
    @JvmField val state: TabController
) : Function1<BottomSheetScope, Unit> {
    /**
     * The scope argument is ignored; dismissing only hides the sheet.
     */
    override fun invoke(scope: BottomSheetScope) {
        state.setVisible(false)
    }
}
