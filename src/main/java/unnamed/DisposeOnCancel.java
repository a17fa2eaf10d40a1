/*
 * Bridges cancellation to a coroutine DisposableHandle: onCancel disposes the handle whatever the
 * cause, and toString shows the wrapped handle.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import org.jetbrains.annotations.NotNull;

/**
 * Disposes the given handle when cancelled.
 */
public final class DisposeOnCancel implements CancelListener {
    @NotNull
    public final DisposableHandle disposable;

    public DisposeOnCancel(@NotNull DisposableHandle disposable) {

        this.disposable = disposable;
    }

    @Override
    public final void onCancel(Throwable cause) {
        disposable.dispose();
    }

    @NotNull
    @Override
    public final String toString() {
        return "DisposeOnCancel[" + disposable + "]";
    }
}
