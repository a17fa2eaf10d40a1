package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Treats no two items as equal; a reset clears the collector.
 */

public final class DiffPolicy implements DiffCallback {
    @NotNull
    public static final DiffPolicy INSTANCE = new DiffPolicy();


    @Override
    public final void reset(@NotNull DiffCallback.Collector collector) {
        collector.clear();
    }

    /**
     * Always false, so every pair counts as different, even an item compared with itself.
     */
    @Override
    public final boolean areItemsEqual(Object prev, Object next) {
        return false;
    }
}
