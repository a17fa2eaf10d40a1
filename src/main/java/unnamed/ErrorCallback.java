/*
 * One-argument completion callback. When invoked, it runs callUndeliveredElement for the stored
 * callback and value and reports any exception that returns to the stored coroutine context.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ErrorCallback extends Lambda implements Function1 {
    public final Function1<Object, Unit> callback;
    public final Object value;
    public final CoroutineContext context;

    public ErrorCallback(Function1<Object, Unit> callback, Object value, CoroutineContext context) {
        super(1);
        this.callback = callback;
        this.value = value;
        this.context = context;
    }

    @Override
    public final Object invoke(Object cause) {
        // The argument must be a Throwable or null, or the cast throws ClassCastException; the
        // cause itself is not passed on.
        Throwable throwable = (Throwable) cause;
        HttpException2 undelivered = JsonModelSerializer.callUndeliveredElement(this.callback, this.value, null);
        // A null result means there is nothing to report.
        if (undelivered != null) {
            ExceptionDispatch.handleException(this.context, undelivered);
        }
        return Unit.INSTANCE;
    }
}
