package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Adds and removes listeners for multi-window mode changes.
 */
public interface MultiWindowListenerRegistry {
    public abstract void addOnMultiWindowModeChangedListener(@NotNull ValueListener<MultiWindowModeInfo> listener);

    public abstract void removeOnMultiWindowModeChangedListener(@NotNull ValueListener<MultiWindowModeInfo> listener);
}
