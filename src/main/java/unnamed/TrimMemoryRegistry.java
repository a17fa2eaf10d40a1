package unnamed;

import androidx.core.util.Consumer;
import org.jetbrains.annotations.NotNull;

/**
 * Lets callers add and remove Integer consumers for trim-memory notifications; both methods take
 * non-null listeners.
 */
public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(@NotNull Consumer<Integer> listener);

    void removeOnTrimMemoryListener(@NotNull Consumer<Integer> listener);
}
