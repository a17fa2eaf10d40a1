/*
 * A callback that asks the sheet state's confirmValueChange whether collapsing is allowed and, if
 * so, launches a BottomSheetCollapseEffect2 coroutine in the observer scope.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CollapseLaunchAction extends ArityLambda implements Function0 {
    public final CollapsibleSheetState $this_disposeOnCollapse;
    public final LaunchScope $observerScope;

    public CollapseLaunchAction(CollapsibleSheetState sheetState, LaunchScope observerScope) {
        super(0);
        this.$this_disposeOnCollapse = sheetState;
        this.$observerScope = observerScope;
    }

    @Override
    public final Object invoke() {
        CollapsibleSheetState sheetState = this.$this_disposeOnCollapse;
        if (sheetState.anchoredState.confirmValueChange.invoke(CollapsibleSheetValue.Collapsed).booleanValue()) {
            BottomSheetCollapseEffect2 effect = new BottomSheetCollapseEffect2(sheetState, null);
            CoroutineLauncher.launch(this.$observerScope, null, null, effect, 3);
        }
        // Returns TRUE whether or not the collapse was confirmed; because the work is only
        // launched, the sheet need not be collapsed yet when this returns.
        return Boolean.TRUE;
    }
}
