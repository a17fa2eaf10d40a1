/*
 * Flow error handler written as a three-argument suspend lambda. invoke receives the collector,
 * the throwable and a continuation, stores the throwable on a new instance and runs its body at
 * once. The body logs the error and completes with Unit without suspending or rethrowing.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.carealot.internal.core.SessionService$observeWebSocketStaffChange$2", f = "SessionService.kt", l = {}, m = "invokeSuspend")
public final class EventStreamErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable th = (Throwable) throwable;
        Continuation completion = (Continuation) continuation;
        // A fresh instance per call keeps each error in its own object, so separate failures never
        // overwrite one shared field.
        EventStreamErrorHandler instance = new EventStreamErrorHandler(3, completion);
        instance.error = th;
        return instance.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure; invoke always passes Unit, so this check
        // passes on that path.
        ResultKt.throwOnFailure($result);
        CommonUtils.INSTANCE.logError(this.error, "Error while observing event stream.");
        return Unit.INSTANCE;
    }

    public EventStreamErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
