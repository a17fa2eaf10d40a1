/*
 * Zero-argument callback that calls the wrapped one-argument callback with an empty string on each
 * invocation.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmptyInputLambda extends Lambda implements Function0 {
    public final Function1<String, Unit> callback;

    public EmptyInputLambda(Function1<? super String, Unit> function1) {
        super(0);
        // The unchecked cast is sound here because the callback is only ever given String values.
        this.callback = (Function1<String, Unit>) function1;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke("");
        return Unit.INSTANCE;
    }
}
