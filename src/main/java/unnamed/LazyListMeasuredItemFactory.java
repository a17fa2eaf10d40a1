/*
 * Creates measured items for a lazy list from layout parameters fixed at construction. The
 * constructor also forwards the first long value, the reverse flag, the item provider and the
 * scope to MeasuredItemProvider. createItem combines the stored parameters with the item's index,
 * its two object arguments, its child list and its long value into a CleanupHandler. On each call
 * it reads the layout direction from the scope and the item animator from the LazyItemState.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LazyListMeasuredItemFactory extends MeasuredItemProvider {
    public final boolean reverseLayout;
    public final ItemMeasureScope scope;
    /**
     * Total item count, used only to spot the last item, which gets no trailing spacing.
     */
    public final int itemCount;
    public final int spacing;
    public final Measurement.IntMeasure horizontal;
    public final Measurement.IntPairMeasure vertical;
    public final boolean isContentMatch;
    public final int crossAxisPadding;
    public final int beforeContentPadding;
    public final long crossAxisSize;
    public final LazyItemState measurer;

    public LazyListMeasuredItemFactory(long j, boolean z, ItemContentProvider itemProvider, ItemMeasureScope scope, int i, int i2, Measurement.IntMeasure horizontal, Measurement.IntPairMeasure vertical, boolean z2, int i3, int i4, long j2, LazyItemState measurer) {
        super(j, z, itemProvider, scope);
        this.reverseLayout = z;
        this.scope = scope;
        this.itemCount = i;
        this.spacing = i2;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.isContentMatch = z2;
        this.crossAxisPadding = i3;
        this.beforeContentPadding = i4;
        this.crossAxisSize = j2;
        this.measurer = measurer;
    }

    @Override
    @NotNull
    public final CleanupHandler createItem(int i, @NotNull Object obj, Object obj2, @NotNull List<? extends MeasuredChild> list, long j) {
        // The last item gets no spacing after it. With itemCount 5 and spacing 8, indices 0 to 3
        // get 8 and index 4 gets 0.
        int spacing = i == this.itemCount - 1 ? 0 : this.spacing;
        // Read on every call rather than stored, so a direction change in the scope reaches items
        // created afterwards.
        LayoutDir layoutDirection = this.scope.getLayoutDirection();
        // The animator is fetched from the shared LazyItemState on each call, so every created
        // item gets whichever animator it currently holds.
        LazyLayoutItemAnimator<CleanupHandler> lazyLayoutItemAnimator = this.measurer.measurer;
        int beforeContentPadding = this.beforeContentPadding;
        long j2 = this.crossAxisSize;
        boolean reverseLayout = this.reverseLayout;
        Measurement.IntMeasure horizontal = this.horizontal;
        Measurement.IntPairMeasure vertical = this.vertical;
        boolean isContentMatch = this.isContentMatch;
        int crossAxisPadding = this.crossAxisPadding;
        return new CleanupHandler(i, list, reverseLayout, horizontal, vertical, layoutDirection, isContentMatch, crossAxisPadding, beforeContentPadding, spacing, j2, obj, obj2, lazyLayoutItemAnimator, j);
    }
}
