/*
 * Measures one line of items that each span one or more slots. measureItem fetches the line's
 * spans from slotProvider and measures each item through itemProvider, with constraints fixed to
 * the size of the slots that item covers. It then hands the results to the subclass's createLine.
 * constraintsFor turns a run of slots into constraints that fix one axis and leave the other open.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public abstract class LineMeasurer {

    public final boolean horizontal;

    @NotNull
    public final LineSizes sizes;

    public final int crossAxisSize;

    public final int spacing;

    @NotNull
    public final ItemMeasureProvider itemProvider;

    @NotNull
    public final SlotProvider slotProvider;

    public LineMeasurer(boolean horizontal, @NotNull LineSizes sizes, int crossAxisSize, int spacing,
                        @NotNull ItemMeasureProvider itemProvider, @NotNull SlotProvider slotProvider) {
        this.horizontal = horizontal;
        this.sizes = sizes;
        this.crossAxisSize = crossAxisSize;
        this.spacing = spacing;
        this.itemProvider = itemProvider;
        this.slotProvider = slotProvider;
    }

    @NotNull
    public abstract MeasuredLine createLine(int i, @NotNull MeasuredItem[] items,
                                  @NotNull List<ItemSpan> list,
                                  int i2);

    /**
     * A one-slot span uses that slot's size. A longer span uses the distance from the start of
     * slot i to the end of slot i+i2-1. For example, with positions {0,40,80}, sizes {30,30,30},
     * i=0 and i2=3, the size is 30+80-0 = 110.
     */
    public final long constraintsFor(int i, int i2) {
        int i3;
        LineSizes lineSizes = this.sizes;
        if (i2 == 1) {
            i3 = lineSizes.slotSizes[i];
        } else {
            int i5 = (i + i2) - 1;
            int[] positions = lineSizes.slotPositions;
            i3 = (lineSizes.slotSizes[i5] + positions[i5]) - positions[i];
        }
        // A negative span size is clamped to 0.
        int i6 = i3 < 0 ? 0 : i3;
        // When horizontal, the width is fixed exactly and the height may range from 0 to
        // Integer.MAX_VALUE; otherwise the height is fixed and the width is open.
        if (this.horizontal) {
            if (i6 < 0) {
                Requirements.throwIllegalArgument("width(" + i6 + ") must be >= 0");
                throw null;
            }
            return ConstraintsKt.createConstraints(i6, i6, 0, Integer.MAX_VALUE);
        }
        if (i6 < 0) {
            Requirements.throwIllegalArgument("height(" + i6 + ") must be >= 0");
            throw null;
        }
        return ConstraintsKt.createConstraints(0, Integer.MAX_VALUE, i6, i6);
    }

    @NotNull
    public final MeasuredLine measureItem(int i) {
        SlotProvider.Line line = slotProvider.getLine(i);
        List<ItemSpan> list = line.spans;
        int size = list.size();
        // Spacing is 0 when the line is empty or its last item reaches crossAxisSize. Otherwise
        // this.spacing is passed to each item and to createLine.
        int spacing = (size == 0 || line.firstIndex + size == this.crossAxisSize) ? 0 : this.spacing;
        MeasuredItem[] items = new MeasuredItem[size];
        int firstFilledSlotIndex = 0;
        for (int i2 = 0; i2 < size; i2++) {
            // The span's packedValue, truncated to int, is its slot count. firstFilledSlotIndex
            // advances by that count, so spans of 1 and 2 slots start at slots 0 and 1.
            int i3 = (int) list.get(i2).packedValue;
            items[i2] = itemProvider.measure(line.firstIndex + i2, firstFilledSlotIndex, i3, constraintsFor(firstFilledSlotIndex, i3), spacing);
            firstFilledSlotIndex += i3;
            Unit unit = Unit.INSTANCE;
        }
        return createLine(i, items, list, spacing);
    }
}
