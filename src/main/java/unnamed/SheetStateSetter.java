package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetStateSetter extends LambdaBase implements Function0 {
    public final RegistrationService sheet;

    public SheetStateSetter(RegistrationService service) {
        super(0);
        this.sheet = service;
    }

    /**
     * Each invoke sends DismissDeleteChildDialog to the captured service. It takes no arguments
     * and returns Unit.
     */
    @Override
    public final Object invoke() {
        RegistrationService.Action.DismissDeleteChildDialog action = RegistrationService.Action.DismissDeleteChildDialog.INSTANCE;
        sheet.dispatch(action);
        return Unit.INSTANCE;
    }
}
