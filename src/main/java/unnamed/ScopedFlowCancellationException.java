/*
 * A cancellation signal with a fixed message whose fillInStackTrace records an empty stack, so
 * creating one costs no stack walk.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

public final class ScopedFlowCancellationException extends CancellationException {
    public ScopedFlowCancellationException() {
        super("Child of the scoped flow was cancelled");
    }

    @Override
    @NotNull
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
