/*
 * Associates a value with a recompose scope and an int key; only the value can be reassigned after
 * construction.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImpl;
import org.jetbrains.annotations.NotNull;

public final class KeyedValue {
    @NotNull
    public final RecomposeScopeImpl scope;
    public final int key;
    public Object value;

    public KeyedValue(@NotNull RecomposeScopeImpl recomposeScopeImpl, int i, Object obj) {
        this.scope = recomposeScopeImpl;
        this.key = i;
        this.value = obj;
    }
}
