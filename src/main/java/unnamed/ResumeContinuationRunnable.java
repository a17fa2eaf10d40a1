/*
 * Runnable that, when run, resumes a waiting coroutine with Unit and hands it the dispatcher
 * stored in the field named result.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public final class ResumeContinuationRunnable implements Runnable {

    @NotNull
    public final CancellableContinuation<Unit> continuation;

    @NotNull
    public final CoroutineDispatcher result;

    public ResumeContinuationRunnable(@NotNull CoroutineDispatcher coroutineDispatcher, @NotNull CancellableContinuation<Unit> cancellableContinuation) {
        this.result = coroutineDispatcher;
        this.continuation = cancellableContinuation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // resumeUndispatched resumes in the running thread without dispatching again when the
        // given dispatcher is the continuation's own dispatcher.
        this.continuation.resumeUndispatched(this.result, Unit.INSTANCE);
    }
}
