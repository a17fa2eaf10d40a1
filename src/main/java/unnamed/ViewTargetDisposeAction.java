/*
 * Coroutine body that detaches a view target's current request from its manager. It cancels the
 * request's job, unregisters the lifecycle observers and clears the manager's delegate, finishing
 * in one step without suspending.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "coil.request.ViewTargetRequestManager$dispose$1", f = "ViewTargetRequestManager.kt", l = {}, m = "invokeSuspend")
public final class ViewTargetDisposeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewTargetRequestManager manager;

    public ViewTargetDisposeAction(ViewTargetRequestManager manager, Continuation<? super ViewTargetDisposeAction> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // Each launch gets a new instance bound to the same manager.
        return (Continuation<Unit>) (Continuation) new ViewTargetDisposeAction(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ViewTargetDisposeAction) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ViewTargetRequestManager viewTargetRequestManager = this.manager;
        // With no delegate there is nothing to detach, and the field is still cleared below.
        ViewTargetRequestDelegate viewTargetRequestDelegate = viewTargetRequestManager.requestDelegate;
        if (viewTargetRequestDelegate != null) {
            // Cancelling the parent job first stops the running request before its observers are
            // removed.
            viewTargetRequestDelegate.parentJob.cancel((CancellationException) null);
            Object target = viewTargetRequestDelegate.target;
            // The target is removed from the lifecycle only when it is a LifecycleObserver, so
            // other targets never reach the cast.
            boolean isObserver = target instanceof LifecycleObserver;
            Lifecycle lifecycle = viewTargetRequestDelegate.lifecycle;
            if (isObserver) {
                lifecycle.removeObserver((LifecycleObserver) target);
            }
            // The delegate itself is always unregistered from the same lifecycle.
            lifecycle.removeObserver(viewTargetRequestDelegate);
        }
        // Cleared in every case, so a repeated dispose finds no delegate and only repeats this
        // step.
        viewTargetRequestManager.requestDelegate = null;
        return Unit.INSTANCE;
    }
}
