package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * DisposableEffectResult with nothing to release. dispose has no effect however often it is called.
 */
public final class NoopDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
