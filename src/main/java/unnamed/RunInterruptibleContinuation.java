/*
 * Coroutine body that runs a blocking Function0 on the current thread and turns an
 * InterruptedException into a CancellationException. create copies the block into a fresh instance
 * and stores the scope in L$0. invoke then runs invokeSuspend, which reads that scope to find the
 * Job. An InterruptState is registered as a completion handler on the job, the block runs when the
 * state allows it, and the state is disposed once the block ends.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "kotlinx.coroutines.InterruptibleKt$runInterruptible$2", f = "Interruptible.kt", l = {}, m = "invokeSuspend")
public final class RunInterruptibleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final Function0<Object> $block;

    public RunInterruptibleContinuation(Function0<Object> function0, Continuation<? super RunInterruptibleContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$block = function0;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // Each call builds a new instance, so one lambda object can be started many times with
        // different scopes.
        RunInterruptibleContinuation runInterruptibleContinuation = new RunInterruptibleContinuation(this.$block, (Continuation) continuation);
        runInterruptibleContinuation.L$0 = obj;
        return (Continuation) runInterruptibleContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunInterruptibleContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);

        CoroutineContext coroutineContext = ((CoroutineScope) this.L$0).getCoroutineContext();
        Function0<Object> function0 = this.$block;

        try {
            // The block may throw InterruptedException without declaring it
            if (false) {
                throw (InterruptedException) null;
            }
            Job job;
            // The job taken from the scope's context is the one whose completion the state
            // watches.
            InterruptState interruptState = new InterruptState(job = ChatHelpers.requireJob(coroutineContext));
            // CancellableJob2 jobs take the state directly; any other job gets it wrapped in
            // ErrorHandlerAdapter. Both paths pass the same two true flags.
            interruptState.handle = job instanceof CancellableJob2
                    ? ((CancellableJob2) job).invokeOnCompletionInternal(true, true, interruptState)
                    : job.invokeOnCompletion(true, true, new ErrorHandlerAdapter(interruptState));
            while (true) {
                AtomicIntegerFieldUpdater updater = InterruptState.STATE_UPDATER;
                // State 0 is swapped for 0 by compareAndSet before the block runs; states 2 and 3
                // run the block without a swap; any other value is reported as illegal.
                int state = updater.get(interruptState);
                if (state != 0) {
                    if (state != 2 && state != 3) {
                        InterruptState.reportIllegal(state);
                        throw null;
                    }
                } else if (!updater.compareAndSet(interruptState, state, 0)) {
                    continue;
                }
                try {
                    return function0.invoke();
                } finally {
                    // dispose runs whether the block returns or throws.
                    interruptState.dispose();
                }
            }
        } catch (InterruptedException interruptedException) {
            CancellationException cancellationException = new CancellationException("Blocking call was interrupted due to parent cancellation");
            // Keeping the InterruptedException as the cause keeps the original interruption
            // visible to callers.
            cancellationException.initCause(interruptedException);
            throw cancellationException;
        }
    }
}
