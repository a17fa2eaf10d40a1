/*
 * Coroutine completion node that forwards to the wrapped handler at most once, however many
 * threads or calls invoke it. An atomic flip of the flag from 0 to 1 picks the single winner.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;

public final class OnceHandler extends kotlinx.coroutines.JobCancellingNode {
    /**
     * The field name string must match the volatile int exactly, or newUpdater fails when the
     * class initializes.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceHandler.class, "_invoked$volatile");
    private volatile int _invoked$volatile = 0;
    @NotNull
    public final kotlinx.coroutines.InternalCompletionHandler handler;

    public OnceHandler(@NotNull kotlinx.coroutines.InternalCompletionHandler p0) {
        handler = p0;
    }

    @Override
    public final void invoke(Throwable p0) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(p0);
        }
    }
}
