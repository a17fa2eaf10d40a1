/*
 * One-argument callback that writes a fresh LF0 wrapping the incoming long into viewModel.j, then
 * calls viewModel.L().
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater extends Lambda implements Function1 {

    public final Wp1 viewModel;

    public StateUpdater(Wp1 wp1) {
        super(1);
        this.viewModel = wp1;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = ((LF0) obj).Code;
        this.viewModel.j.setValue(new LF0(j));
        this.viewModel.L();
        return Unit.INSTANCE;
    }
}
