/*
 * A suspend lambda shaped as a Flow catch handler taking a collector, a throwable and a
 * continuation. Invoke builds a fresh instance holding the thrown error and runs it. invokeSuspend
 * logs that error with a fixed message and completes without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugMetadata(c = "se.elnefen.carealot.internal.core.SessionService$observeWebSocketReconnected$3", f = "SessionService.kt", l = {}, m = "invokeSuspend")
public final class WebSocketErrorLogger extends SuspendLambdaBase implements Function3 {
    public Throwable error;

    public WebSocketErrorLogger(int i, CoroutineContinuation o) {
        super(i, o);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector collector = (FlowCollector) obj;
        Throwable throwable = (Throwable) obj2;
        CoroutineContinuation completion = (CoroutineContinuation) obj3;
        // Each invocation gets a new instance with its own error field, so separate catches never
        // share state.
        WebSocketErrorLogger logger = new WebSocketErrorLogger(3, completion);
        logger.error = throwable;
        return logger.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineMarkers suspended = CoroutineMarkers.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result. Otherwise it logs the error and
        // returns Unit at once, never suspending.
        ResultChecks.throwOnFailure(obj);
        CommonUtils.INSTANCE.logError(this.error, "Error while observing event stream.");
        return Unit.INSTANCE;
    }
}
