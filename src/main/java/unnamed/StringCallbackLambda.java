/*
 * A no-argument function that passes the stored message to the stored callback and returns Unit.
 * The callback runs once for each invoke, any number of times.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackLambda extends Lambda implements Function0 {
    public final Function1<String, Unit> callback;
    public final String message;

    public StringCallbackLambda(String message, Function1 callback) {
        super(0);
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.message);
        return Unit.INSTANCE;
    }
}
