/*
 * A CancellationException that records no stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

public final class SilentCancellationException extends CancellationException {

    @Override
    @NotNull
    public final Throwable fillInStackTrace() {
        // Replacing the trace with an empty array, and not calling the superclass, skips the cost
        // of capturing stack frames each time an instance is created; every instance has an empty
        // trace.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
