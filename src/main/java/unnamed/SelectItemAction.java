/*
 * Action that selects a fixed item index on a SelectionController and then runs a follow-up
 * callback.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectItemAction extends Lambda implements Function0 {
    public final int itemIndex;
    public final Function0<Unit> callback;
    public final SelectionController controller;

    public SelectItemAction(int i, Function0<Unit> function0, SelectionController selectionController) {
        super(0);
        this.itemIndex = i;
        this.callback = function0;
        this.controller = selectionController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selection happens first, so the callback runs after the controller has the new index. If
        // select throws, the callback does not run.
        this.controller.select(this.itemIndex);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
