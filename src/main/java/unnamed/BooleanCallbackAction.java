/*
 * Wraps a one-argument Boolean callback as a no-argument function: each call to invoke passes
 * false to the callback and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAction extends Lambda implements Function0 {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackAction(final Function1<? super Boolean, Unit> callback) {
        super(0);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
