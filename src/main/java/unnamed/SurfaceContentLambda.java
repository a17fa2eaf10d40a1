/*
 * Suspend lambda that completes at once: invokeSuspend rethrows a failed result and otherwise
 * returns Unit without suspending. invoke builds a fresh instance through create and runs it, so
 * each call works on its own instance and no state carries over between calls.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "androidx.compose.material.SurfaceKt$Surface$1$2",
        f = "Surface.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SurfaceContentLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public SurfaceContentLambda() {
        super(0, null);
        throw null;
    }

    // The arity and completion are passed to SuspendLambda; instances made by create always use
    // arity 2.
    public SurfaceContentLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> $completion) {
        // The value argument is dropped; only the completion is kept in the new instance.
        return (Continuation<Unit>) (Continuation) new SurfaceContentLambda(2, $completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object continuation) {
        return ((SurfaceContentLambda) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before Unit can be returned.
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }
}
