package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action. Each call sends ShowDeleteChildDialog to the registration service and
 * returns Unit.
 */
public final class SelectFlagAction extends LambdaBase implements Function0 {
    public final RegistrationService registrationService;

    public SelectFlagAction(RegistrationService registrationService) {
        super(0);
        this.registrationService = registrationService;
    }

    @Override
    public final Object invoke() {
        RegistrationService.Actions.ShowDeleteChildDialog showDeleteChildDialog = RegistrationService.Actions.ShowDeleteChildDialog.INSTANCE;

        this.registrationService.handle(
                showDeleteChildDialog
        );

        return Unit.INSTANCE;
    }
}
