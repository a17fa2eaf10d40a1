package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Dispatcher4 extends SessionBase {
    /**
     * Implementations receive the measure scope for the dispatch.
     */
    void dispatch(@NotNull IntrinsicMeasureScope scope);
}
