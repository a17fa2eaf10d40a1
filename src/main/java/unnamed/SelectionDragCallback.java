/*
 * Callbacks for the start, each update and the end of a selection drag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SelectionDragCallback {
    void onDragEnd(@NotNull IntCallback2 intCallback2, int i);

    void onDragStart(@NotNull LazyLayoutInfo lazyLayoutInfo);

    void onDragUpdate(@NotNull DragPosition dragPosition, float f, @NotNull LazyLayoutInfo lazyLayoutInfo);
}
