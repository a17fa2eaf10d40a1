/*
 * Disposable effect result whose dispose does nothing, for effects that need no cleanup.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable2 implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
