/*
 * A zero-argument callback that pops the parent fragment manager's back stack for the held
 * PrescriptionFragment and then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearBackStackAction
extends Lambda
implements Function0 {
    public final PrescriptionFragment valueAt;

    public ClearBackStackAction(PrescriptionFragment prescriptionFragment) {
        super(0);
        this.valueAt = prescriptionFragment;
    }

    @Override
    public final Object invoke() {
        this.valueAt.getParentFragmentManager().popBackStack();
        return Unit.INSTANCE;
    }
}
