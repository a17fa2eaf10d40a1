/*
 * Turns a one-argument chat event handler into a no-argument callback that always sends the
 * dismiss-bottom-sheet-dialog event to it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda3 extends Lambda implements Function0 {
    public final Function1<ChatEvent2, Unit> block;

    public ActionLambda3(Function1<? super ChatEvent2, Unit> function1) {
        super(0);
        this.block = (Function1<ChatEvent2, Unit>)function1;
    }

    @Override
    public final Object invoke() {
        // Each call forwards the same singleton event, so calling this twice delivers the
        // dismissal twice.
        this.block.invoke(ChatEvent2.DismissBottomSheetDialogClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
