/*
 * Suspending helper that runs a block through RepeatOnLifecycleBlock inside a coroutine scope tied
 * to the owner's lifecycle and a target state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class RepeatOnLifecycleKt {
    public static final Object repeatOnLifecycle(@NotNull final LifecycleOwner lifecycleOwner, @NotNull final Lifecycle.State state, @NotNull final Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> function2, @NotNull final Continuation<? super Unit> continuation) {
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        check: {
            // INITIALIZED is rejected with IllegalArgumentException; a lifecycle already DESTROYED
            // returns Unit at once without running the block.
            if (state != Lifecycle.State.INITIALIZED) {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return Unit.INSTANCE;
                }
                // If the scope suspends, the suspended marker is passed back to the caller's
                // continuation machinery; otherwise the labeled block ends and Unit is returned.
                if (ScopeUtils.coroutineScope(new RepeatOnLifecycleBlock(lifecycle, state, function2, null), continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break check;
            }
            throw new IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.".toString());
        }
        return Unit.INSTANCE;
    }
}
