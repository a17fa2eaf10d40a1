/*
 * Runnable that resumes the stored continuation, after it passes through intercepted, with a
 * failure result that carries the given exception.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ResumeWithExceptionTask implements Runnable {
    public final Continuation<?> continuation;
    public final Throwable exception;

    public ResumeWithExceptionTask(PendingContinuation continuation, Throwable th) {
        this.continuation = continuation;
        this.exception = th;
    }

    @Override
    public final void run() {
        Continuation intercepted = IntrinsicsUtils.intercepted(this.continuation);
        Result.Companion companion = Result.INSTANCE;
        // createFailure wraps the throwable, so resumeWith delivers it as a thrown failure at the
        // point where the coroutine was suspended.
        intercepted.resumeWith(ResultKt.createFailure(exception));
    }
}
