package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to ChatFragment.askReasonsBeforeCancelConversation on its receiver: the close
 * sheet's button opens the reasons sheet.
 */
public final class CancelReasonDialogLauncher extends FunctionReferenceImpl implements Function0 {
    public CancelReasonDialogLauncher(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        ((ChatFragment) this.receiver).askReasonsBeforeCancelConversation();
        return Unit.INSTANCE;
    }
}
