package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Adds and removes listeners that receive trim-memory levels as Integers.
 */
public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(@NotNull Receiver<Integer> listener);

    void removeOnTrimMemoryListener(@NotNull Receiver<Integer> listener);
}
