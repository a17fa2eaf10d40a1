package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ScreenCallbacks {
    /**
     * previous may be null; current is always non-null.
     */
    void onStateChanged(TextState previous, @NotNull TextState current);

    void onSessionStart(@NotNull TextState state, @NotNull InputOptions options, @NotNull EditListener editListener, @NotNull ActionDispatcher.Listener actionListener);

    default void onStart() {
    }

    default void onFocusBounds(@NotNull Bounds bounds) {
    }

    void onStop();

    void onShow();

    void onHide();

    /**
     * Does nothing by default, so implementations override it only when they need layout geometry.
     */
    default void onLayoutChanged(@NotNull TextState state, @NotNull OffsetTranslator offsets, @NotNull LayoutSnapshot layout, @NotNull MatrixUpdater matrixUpdater, @NotNull Bounds innerBounds, @NotNull Bounds outerBounds) {
    }
}
