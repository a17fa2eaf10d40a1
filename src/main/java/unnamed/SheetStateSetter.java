/*
 * Zero-argument callback that tells a DoktorEditUserViewModel to dismiss the delete-child dialog
 * by sending the DismissDeleteChildDialog action.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetStateSetter extends Lambda implements Function0 {
    public final DoktorEditUserViewModel sheet;

    public SheetStateSetter(DoktorEditUserViewModel service) {
        super(0);
        this.sheet = service;
    }

    @Override
    public final Object invoke() {
        // The action is a singleton, so every call sends the same instance.
        DoktorEditUserViewModel.Action.DismissDeleteChildDialog action = DoktorEditUserViewModel.Action.DismissDeleteChildDialog.INSTANCE;
        sheet.handleAction(action);
        return Unit.INSTANCE;
    }
}
