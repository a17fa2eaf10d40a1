/*
 * Exposes a non-null VectorAnimationState through getState.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ScopeProvider<T> {
    @NotNull
    VectorAnimationState getState();
}
