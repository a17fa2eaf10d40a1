/*
 * Forwards two lifecycle events to the callback inside a StateHolder10: release always, and
 * complete only while the holder's state still holds a non-null ScopedCallback.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CallbackBridge implements LifecycleCallback {
    @NotNull
    public final StateHolder10 stateHolder;

    public CallbackBridge(@NotNull StateHolder10 holder) {
        this.stateHolder = holder;
    }

    @Override
    public final void release() {
        this.stateHolder.callback.release();
    }

    @Override
    public final void complete() {
        StateHolder10 holder = this.stateHolder;
        if (((ScopedCallback) holder.state.get()) != null) {
            holder.callback.complete();
        }
    }
}
