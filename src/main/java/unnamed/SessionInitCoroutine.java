/*
 * Coroutine body for session service startup: once run, it hooks the service's lifecycle listener
 * to the process lifecycle and registers the service's activity callbacks with the application. It
 * finishes in one step, returning Unit without suspending.
 */
package unnamed;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

@CoroutineMetadata(c = "se.elnefen.carealot.internal.core.SessionService$init$1", f = "SessionService.kt", l = {}, m = "invokeSuspend")
public final class SessionInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionService this$0;
    public final Application $application;

    public SessionInitCoroutine(SessionService sessionService, Application application, Continuation<? super SessionInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = sessionService;
        this.$application = application;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // Each call makes a new instance with the same service and application, bound to the given
        // continuation; the first argument is not kept.
        return (Continuation<Unit>) (Continuation) new SessionInitCoroutine(this.this$0, this.$application, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh copy through create and runs its body at once with Unit as input.
        return ((SessionInitCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any registration happens.
        ResultKt.throwOnFailure(obj);
        Lifecycle registry = ProcessLifecycleOwner.get().getLifecycle();
        // The listener goes on the app-wide process lifecycle, not on any single
        // activity.
        registry.addObserver(this.this$0.lifecycleListener);
        // ActivityCallbacks is an inner class, so the callbacks are bound to this service
        // instance.
        SessionService.ActivityCallbacks activityCallbacks = this.this$0.new ActivityCallbacks();
        this.$application.registerActivityLifecycleCallbacks(activityCallbacks);
        return Unit.INSTANCE;
    }
}
