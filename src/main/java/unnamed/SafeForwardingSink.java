/*
 * Sink wrapper that forwards to a delegate but never throws IOException: a failure sets failed and
 * is handed to onError. After a failure, later writes discard their bytes instead of forwarding
 * them.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.Sink;
import org.jetbrains.annotations.NotNull;

public final class SafeForwardingSink extends ForwardingSink {
    public boolean failed;
    @NotNull
    public final Function1<IOException, Unit> onError;

    public SafeForwardingSink(@NotNull Sink delegate, @NotNull Function1<IOException, Unit> onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public final void write(@NotNull Buffer buffer, long byteCount) throws IOException {
        if (this.failed) {
            // Skipping consumes the bytes, so the caller's buffer drains as if the write had
            // succeeded.
            buffer.skip(byteCount);
            return;
        }
        try {
            // keeps the IOException catch legal when the super method declares none
            if (false) {
                throw (IOException) null;
            }
            super.write(buffer, byteCount);
        } catch (IOException e) {
            // failed is set before the callback runs, so later writes discard data whatever
            // onError does.
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void close() {
        try {
            if (false) {
                throw (IOException) null;
            }
            // close and flush still reach the delegate after a failure, so onError can run more
            // than once.
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }
}
