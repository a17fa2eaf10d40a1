/*
 * Zero-argument callback that, each time it is invoked, sends the ShowDeleteChildDialog action to
 * the captured view model's handleAction and returns Unit; it reads and changes nothing else.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectFlagAction extends Lambda implements Function0 {
    public final DoktorEditUserViewModel registrationService;

    public SelectFlagAction(DoktorEditUserViewModel registrationService) {
        super(0);
        this.registrationService = registrationService;
    }

    @Override
    public final Object invoke() {
        DoktorEditUserViewModel.Action.ShowDeleteChildDialog showDeleteChildDialog = DoktorEditUserViewModel.Action.ShowDeleteChildDialog.INSTANCE;

        this.registrationService.handleAction(
                showDeleteChildDialog
        );

        return Unit.INSTANCE;
    }
}
