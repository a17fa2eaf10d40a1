/*
 * Cancellation exception that captures no stack trace: fillInStackTrace stores an empty array
 * instead of recording frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

public final class LightweightCancellationException extends CancellationException {
    @Override
    @NotNull
    public final Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public LightweightCancellationException(final String s) {
        super(s);
    }
}
