/*
 * Shared Function1 singleton that, given a StateHolder4, tells the holder's observer node that its
 * observed reads changed. It does this only while hasPending reports that the node is still
 * attached.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateHolder4$Callback extends Lambda implements Function1 {
    public static final StateHolder4$Callback INSTANCE = new StateHolder4$Callback(1);

    @Override
    public final Object invoke(Object p) {
        StateHolder4 holder = (StateHolder4) p;
        if (holder.hasPending()) {
            holder.viewModel.onObservedReadsChanged();
        }
        return Unit.INSTANCE;
    }

    public StateHolder4$Callback(int arity) {
        super(arity);
    }
}
