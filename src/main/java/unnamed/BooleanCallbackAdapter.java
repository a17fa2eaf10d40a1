/*
 * Adapts an untyped Function1 call to a typed Boolean callback by unboxing the argument,
 * forwarding it and returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanCallbackAdapter extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> $callback;

    public BooleanCallbackAdapter(Function1<? super Boolean, Unit> callback) {
        super(1);
        this.$callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final Object invoke(Object o) {
        // A null argument throws NullPointerException here, and a non-Boolean argument throws
        // ClassCastException.
        boolean value = ((Boolean) o).booleanValue();
        this.$callback.invoke(value);
        return Unit.INSTANCE;
    }
}
