/*
 * A zero-argument callback that, when run, sends an UndoImageClicked event carrying the skip
 * message's parent id to the stored option handler and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ApplyOptionAction extends ArityLambda implements Function0<Object> {
    public final Function1<ChatEvent2, Unit> $onOption;
    public final ChatMessage $option;

    public ApplyOptionAction(Function1 function1, ChatMessage.PatientUploadSkipMessage patientUploadSkipMessage) {
        super(0);
        this.$onOption = function1;
        this.$option = patientUploadSkipMessage;
    }

    @Override
    public final Object invoke() {
        // The cast to PatientUploadSkipMessage holds because the constructor only accepts that
        // subtype, even though the field has the wider ChatMessage type.
        this.$onOption.invoke(new ChatEvent2.UndoImageClicked(((ChatMessage.PatientUploadSkipMessage) this.$option).getParentId()));
        return Unit.INSTANCE;
    }
}
