/*
 * Cancellation handler that passes the throwable it receives, which may be null, on to the wrapped
 * target's cancel.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CancellableContinuationHandler extends CancellationHandler {
    @NotNull
    public final CancellableTarget delegate;

    @Override
    public final void invoke(Throwable throwable) {
        this.delegate.cancel(throwable);
    }

    public CancellableContinuationHandler(@NotNull CancellableTarget delegate) {
        super();
        this.delegate = delegate;
    }
}
