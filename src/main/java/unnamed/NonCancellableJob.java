/*
 * Job that can never be cancelled and never completes: every status query reports it active,
 * cancel does nothing, and completion handlers and child attachments get a non-disposable handle
 * instead of being registered. join and getCancellationException throw, because the job has no end
 * to wait for. INSTANCE is keyed by Job.Key, so adding it to a coroutine context replaces any Job
 * element already there.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.DisposableHandle;

import org.jetbrains.annotations.NotNull;

public final class NonCancellableJob extends AbstractCoroutineContextElement implements Job {
    @NotNull
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(Job.Key.INSTANCE);

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCompleted() {
        return false;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
    }

    /**
     * Returns false because there is nothing to start; the job is active from the moment it
     * exists.
     */
    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final Job getParent() {
        return null;
    }

    public NonCancellableJob(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    @NotNull
    public final Sequence<Job> getChildren() {
        return SequenceUtilsKt.emptySequence();
    }

    /**
     * Throws at once rather than suspending, since a wait for this job would never end.
     */
    @Override
    public final Object join(@NotNull Continuation<? super Unit> continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    @NotNull
    public final DisposableHandle invokeOnCompletion(@NotNull Function1<? super Throwable, Unit> function1) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    @NotNull
    public final DisposableHandle invokeOnCompletion(boolean z, boolean z2, @NotNull ErrorHandlerAdapter errorHandlerAdapter) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    @NotNull
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    @NotNull
    public final ChildHandle attachChild(@NotNull CancellableJob2 cancellableJob2) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    @NotNull
    public final String toString() {
        return "NonCancellable";
    }
}
