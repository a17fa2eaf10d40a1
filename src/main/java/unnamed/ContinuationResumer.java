/*
 * Holds a continuation and resumes it with Unit whenever V is called; V does not read the
 * Throwable it receives, so the result is Unit in every case.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ContinuationResumer extends yH0 {

    @NotNull
    public final vO<Unit> continuation;

    public ContinuationResumer(@NotNull CancellableContinuation3 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void V(Throwable exception) {
        FA1.Code companion = FA1.I;
        Unit value = Unit.INSTANCE;
        continuation.resumeWith(value);
    }
}
