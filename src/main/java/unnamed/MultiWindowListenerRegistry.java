/*
 * Declares adding and removing listeners that receive MultiWindowModeChangedInfo values when an
 * implementation reports multi-window mode changes.
 */
package unnamed;

import androidx.core.app.MultiWindowModeChangedInfo;
import org.jetbrains.annotations.NotNull;

public interface MultiWindowListenerRegistry {
    public abstract void addOnMultiWindowModeChangedListener(@NotNull ValueListener<MultiWindowModeChangedInfo> listener);

    public abstract void removeOnMultiWindowModeChangedListener(@NotNull ValueListener<MultiWindowModeChangedInfo> listener);
}
