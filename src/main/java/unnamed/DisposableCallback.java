/*
 * Disposal handle for a Compose DisposableEffect: when the effect leaves composition, it removes
 * the pending runnable from the holder's handler, so the runnable cannot run afterwards.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableCallback implements DisposableEffectResult {
    public final CallbackHost holder;
    public final Runnable runnable;

    public DisposableCallback(CallbackHost holder, Runnable runnable) {
        this.holder = holder;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        holder.handler.removeCallbacks(runnable);
    }
}
