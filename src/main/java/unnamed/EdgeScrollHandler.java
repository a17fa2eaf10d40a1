/*
 * Prefetches the grid line just beyond the visible edge while a lazy layout is dragged.
 * onDragUpdate picks the line past the last or before the first visible item from the sign of the
 * delta, requests it once per line change, and marks the requests urgent when the drag would reach
 * them within this delta; onDragStart cancels them once the visible edge no longer leads to the
 * recorded line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import androidx.compose.foundation.gestures.Orientation;

public final class EdgeScrollHandler implements SelectionDragCallback {

    /**
     * Number of consecutive indices onRangeRequested reports, starting at the requested one.
     */
    public final int getCanBeSavedForLater;

    /**
     * Line most recently prefetched, or -1 when none is recorded.
     */
    public int isInErrorState;

    @NotNull
    public final EmptyArrayList<Prefetcher.Handle> didFail;

    /**
     * Direction of the recorded line: true for the line after the last visible item.
     */
    public boolean hasNext;

    @Override
    public final void onRangeRequested(@NotNull IntCallback2 intCallback2, int i) {
        // Reports i through i+count-1; with a count of 3 and i of 10 the callback gets 10, 11 and
        // 12, and a count of zero reports nothing.
        for (int n = 0; n < this.getCanBeSavedForLater; ++n) {
            intCallback2.accept(i + n);
        }
    }

    @Override
    public final void onDragUpdate(@NotNull PrefetchScope scope, float f, @NotNull LazyLayoutInfo lazyLayoutInfo) {
        if (!((Collection) lazyLayoutInfo.getVisibleItemsInfo()).isEmpty()) {
            int n = 0;
            boolean forward;
            // A negative delta is treated as forward, toward higher indices; zero or positive
            // looks backward.
            if (f < 0.0F) {
                forward = true;
            } else {
                forward = false;
            }
            Orientation vertical = Orientation.Vertical;
            int line;
            int targetIndex;
            if (forward) {
                GridItemInfo item = ListUtils.last(lazyLayoutInfo.getVisibleItemsInfo());
                line = (lazyLayoutInfo.getOrientation() == vertical ? item.getRow() : item.getColumn()) + 1;
                targetIndex = ListUtils.last(lazyLayoutInfo.getVisibleItemsInfo()).getIndex() + 1;
            } else {
                GridItemInfo item = ListUtils.first(lazyLayoutInfo.getVisibleItemsInfo());
                if (lazyLayoutInfo.getOrientation() == vertical) {
                    line = item.getRow();
                } else {
                    line = item.getColumn();
                }
                line--;
                targetIndex = ListUtils.first(lazyLayoutInfo.getVisibleItemsInfo()).getIndex() - 1;
            }
            // Skips prefetch when the neighbouring index is below 0 or at or past getRightEdge,
            // such as moving backward while index 0 is visible.
            if (targetIndex >= 0 && targetIndex < lazyLayoutInfo.getRightEdge()) {
                int currentLine = this.isInErrorState;
                EmptyArrayList<Prefetcher.Handle> handles = this.didFail;
                // Prefetch is requested only when the target line changes; further updates for the
                // same line reuse the stored handles.
                if (line != currentLine) {
                    // direction changed: drop the requests made for the other edge
                    if (this.hasNext != forward) {
                        int size = handles.size;
                        if (size > 0) {
                            Object[] items = handles.content;
                            int k = 0;
                            do {
                                ((Prefetcher.Handle) items[k]).cancel();
                            } while (++k < size);
                        }
                    }
                    this.hasNext = forward;
                    this.isInErrorState = line;
                    // Handles of the previous line leave the list here; they were cancelled above
                    // only when the direction flipped.
                    handles.clear();
                    ArrayList list = scope.prefetchLine(line);
                    handles.insertAll(handles.size, list);
                }
                if (forward) {
                    GridItemInfo item = ListUtils.last(lazyLayoutInfo.getVisibleItemsInfo());
                    // offset is packed: x in the high 32 bits, y in the low 32 bits
                    int offset = (int) (lazyLayoutInfo.getOrientation() == vertical
                            ? item.getOffset() & 0xffffffffL
                            : item.getOffset() >> 32);
                    int spacing = lazyLayoutInfo.getItemCount();
                    // Marks the requests urgent when the last item's far edge lies within this
                    // delta: size 100, offset 300, getItemCount 8 and viewport start 0 give 408,
                    // below -f of 500 for f of -500.
                    if (ItemSizes.mainAxisSize(item, lazyLayoutInfo.getOrientation()) + offset + spacing
                            - lazyLayoutInfo.getViewportStartOffset() < -f) {
                        int size = handles.size;
                        if (size > 0) {
                            Object[] items = handles.content;
                            do {
                                ((Prefetcher.Handle) items[n]).markUrgent();
                            } while (++n < size);
                        }
                    }
                } else {
                    GridItemInfo item = ListUtils.first(lazyLayoutInfo.getVisibleItemsInfo());
                    // Backward counterpart: with getLeftEdge 50 and a first item of size 120, -70
                    // is below an f of -40, so the requests become urgent.
                    if (lazyLayoutInfo.getLeftEdge() - ItemSizes.mainAxisSize(item, lazyLayoutInfo.getOrientation()) < f) {
                        int size = handles.size;
                        if (size > 0) {
                            Object[] items = handles.content;
                            do {
                                ((Prefetcher.Handle) items[n]).markUrgent();
                            } while (++n < size);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onDragStart(@NotNull LazyLayoutInfo lazyLayoutInfo) {
        if (this.isInErrorState != -1 && !((Collection) lazyLayoutInfo.getVisibleItemsInfo()).isEmpty()) {
            boolean forward = this.hasNext;
            Orientation vertical = Orientation.Vertical;
            int line;
            if (forward) {
                GridItemInfo item = ListUtils.last(lazyLayoutInfo.getVisibleItemsInfo());
                if (lazyLayoutInfo.getOrientation() == vertical) {
                    line = item.getRow();
                } else {
                    line = item.getColumn();
                }
                line++;
            } else {
                GridItemInfo item = ListUtils.first(lazyLayoutInfo.getVisibleItemsInfo());
                if (lazyLayoutInfo.getOrientation() == vertical) {
                    line = item.getRow();
                } else {
                    line = item.getColumn();
                }
                line--;
            }
            // If the line the stored direction now leads to differs from the recorded one, say
            // recorded 5 forward but last visible row 6 giving 7, all handles are cancelled and
            // the record reset to -1.
            if (this.isInErrorState != line) {
                this.isInErrorState = -1;
                EmptyArrayList<Prefetcher.Handle> handles = this.didFail;
                int size = handles.size;
                if (size > 0) {
                    Object[] items = handles.content;
                    int k = 0;
                    do {
                        ((Prefetcher.Handle) items[k]).cancel();
                    } while (++k < size);
                }
                handles.clear();
            }
        }
    }

    public EdgeScrollHandler(int i) {
        super();
        this.getCanBeSavedForLater = i;
        this.isInErrorState = -1;
        this.didFail = new EmptyArrayList<>(new Prefetcher.Handle[16]);
    }
}
