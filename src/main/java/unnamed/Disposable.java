package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The result an effect hands back to be released when it leaves the composition.
 */
public interface Disposable extends DisposableEffectResult {
}
