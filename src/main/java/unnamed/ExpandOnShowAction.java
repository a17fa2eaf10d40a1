/*
 * Function object that asks the sheet's value-change check whether HalfExpanded is allowed. If it
 * is, it launches ExpandSheetJob in the scope. It returns true either way.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ExpandOnShowAction extends Lambda implements Function0 {
    public final ModalSheetState sheetState;
    public final CoroutineScope scope;

    public ExpandOnShowAction(ModalSheetState sheetState, CoroutineScope scope) {
        super(0);
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        ModalSheetState state = this.sheetState;
        if (state.draggableState.confirmValueChange.invoke(ModalSheetValue.HalfExpanded).booleanValue()) {
            // The trailing 3 sets the two low default bits, so the null context and start
            // arguments take their defaults.
            CoroutineBuilders.launch(this.scope, null, null, new ExpandSheetJob(state, null), 3);
        }
        return Boolean.TRUE;
    }
}
