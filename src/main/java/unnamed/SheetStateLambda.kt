/*
 * A one-argument callback that dispatches a ShowItem action to the holder, for the item given at
 * construction.
 */
package unnamed

class SheetStateLambda(
    private val sheetState: SheetStateHolder,
    private val sheetStateArg: OverviewItem
) : Function1<OverviewItem, Unit> {

    override fun invoke(item: OverviewItem) {
        SheetStateHolder.Action.ShowItem(sheetStateArg)
            .let {
                sheetState.dispatch(it)
            }
    }
}
