/*
 * One no-argument action whose kind picks one of four jobs: pass a payment page model to a
 * callback, read a local value into a box, pass a patient's name and completion flag to a
 * two-argument callback, or launch an answer-call coroutine on a call view model. target and
 * argument are cast according to kind, so a mismatched pair throws ClassCastException only when
 * invoked.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchingAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchingAction(Object obj, int i, Object obj2) {
        super(0);
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke((PaymentIntentPageModel) this.argument);
                return Unit.INSTANCE;
            case 1:
                LocalKey localKey = LocalKeys.PRIMARY;
                Object value = LocalReader.read((LocalConsumer) this.argument, localKey);
                ((ValueBox) this.target).value = value;
                return Unit.INSTANCE;
            case 2:
                PatientEntry patientEntry = (PatientEntry) this.argument;
                String name = patientEntry.name;
                Boolean complete = patientEntry.complete;
                ((Function2) this.target).invoke(name, complete);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here and treats target as a CallViewModel and
            // argument as a String.
            default:
                CallViewModel callViewModel = (CallViewModel) this.target;
                // getClass() acts as a null check on target before the launch.
                callViewModel.getClass();
                UiUtils.launch(ViewModelScopes.getViewModelScope(callViewModel), null, null, new AnswerCallCoroutine(callViewModel, (String) this.argument, null), 3);
                return Unit.INSTANCE;
        }
    }
}
