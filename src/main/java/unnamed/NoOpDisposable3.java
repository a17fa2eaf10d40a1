/*
 * A disposable effect result whose dispose does nothing.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable3 implements DisposableEffectResult {
    @Override
    public void dispose()
    {
    }
}
