/*
 * Disposable effect result that holds an int index, which dispose reads without acting on it.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class IndexDisposable implements DisposableEffectResult {
    public final int index;

    public IndexDisposable(int i) {
        this.index = i;
    }

    private final void clear() {
    }

    private final void release() {
    }

    @Override
    public void dispose() {
        int i = this.index;

    }
}
