/*
 * Layout policy that sizes itself to the largest of its children and stacks them at the origin.
 * The four intrinsic methods each ask every child for the same measure at the given size and
 * return the maximum, or 0 when there are no children. measure collects the measured nodes, takes
 * the largest width and the largest height separately, publishes that size into counterState, and
 * places each node at offset 0,0. The hasLaidOut flag links passes: once a lookahead pass has run,
 * later non-lookahead passes stop writing the size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.IntSizeKt;

public final class MaxIntrinsicMeasurePolicy implements IntrinsicSizeCalculator {
    @NotNull
    public final CounterState counterState;
    /**
     * Set on the first lookahead measure and never cleared here; while it is false, main passes
     * also write the measured size.
     */
    public boolean hasLaidOut;

    public MaxIntrinsicMeasurePolicy(@NotNull CounterState counterState) {
        super();
        this.counterState = counterState;
    }

    @Override
    public int minIntrinsicWidth(@NotNull IntrinsicScope scope, @NotNull List<? extends IntrinsicElement> list, int size) {
        // Null marks an empty list and becomes 0 at the end.
        Integer result;
        if (list.isEmpty()) {
            result = null;
        } else {
            // Starts from child 0 and keeps the larger value across indices 1 up to
            // ListIndices.lastIndex; with child widths 10, 30 and 20 the result is 30.
            result = list.get(0).minIntrinsicWidth(size);
            int lastIndex = ListIndices.lastIndex(list);
            if (1 <= lastIndex) {
                int maxValue = result;
                int index = 1;
                while (true) {
                    Integer next = list.get(index).minIntrinsicWidth(size);
                    int value = next;
                    // The comparison is strict, so an equal value leaves the running maximum
                    // unchanged.
                    if (maxValue < value) {
                        maxValue = value;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
                result = maxValue;
            }
        }
        return result != null ? result.intValue() : 0;
    }

    /**
     * Same scan as minIntrinsicWidth, using each child's maxIntrinsicWidth.
     */
    @Override
    public int maxIntrinsicWidth(@NotNull IntrinsicScope scope, @NotNull List<? extends IntrinsicElement> list, int size) {
        Integer result;
        if (list.isEmpty()) {
            result = null;
        } else {
            result = list.get(0).maxIntrinsicWidth(size);
            int lastIndex = ListIndices.lastIndex(list);
            if (1 <= lastIndex) {
                int maxValue = result;
                int index = 1;
                while (true) {
                    Integer next = list.get(index).maxIntrinsicWidth(size);
                    int value = next;
                    if (maxValue < value) {
                        maxValue = value;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
                result = maxValue;
            }
        }
        return result != null ? result.intValue() : 0;
    }

    @Override
    @NotNull
    public LayoutResult measure(@NotNull SurfaceFactory scope, @NotNull List<? extends MeasureScope2> list, long constraints) {
        int width;
        int height;
        // Holds the measured nodes in measurement order; both the size scan and the placement
        // lambda read this list.
        ArrayList<BoundsNode> fakeChildren = new ArrayList<>(list.size());
        int size = list.size();
        // The helper returns the index of the next child to measure
        for (int index = 0; index < size; index = MeasureHelper.measureInto(list.get(index), constraints, fakeChildren, index, 1)) {
        }

        // Width and height are chosen separately, so they can come from different children: nodes
        // of 40x10 and 20x30 give a 40x30 layout.
        BoundsNode widest = null;
        if (!fakeChildren.isEmpty()) {
            BoundsNode firstItem = fakeChildren.get(0);
            int firstItemMax = firstItem.layoutWidth;
            int lastIndex = ListIndices.lastIndex(fakeChildren);
            if (1 <= lastIndex) {
                for (int nextIndex = 1; ; nextIndex++) {
                    BoundsNode node = fakeChildren.get(nextIndex);
                    int nodeWidth = node.layoutWidth;
                    // The strict comparison keeps the earliest node among ties.
                    if (firstItemMax < nodeWidth) {
                        firstItem = node;
                        firstItemMax = nodeWidth;
                    }
                    if (nextIndex == lastIndex) {
                        break;
                    }
                }
            }
            widest = firstItem;
        }
        // With no measured nodes the layout is 0 wide; the height below falls back to 0 the same
        // way.
        width = widest != null ? widest.layoutWidth : 0;

        BoundsNode tallest = null;
        if (!fakeChildren.isEmpty()) {
            BoundsNode candidate = fakeChildren.get(0);
            int maxHeight = candidate.layoutHeight;
            int lastIndex2 = ListIndices.lastIndex(fakeChildren);
            if (1 <= lastIndex2) {
                for (int nextIndex = 1; ; nextIndex += 1) {
                    BoundsNode node = fakeChildren.get(nextIndex);
                    int nodeHeight = node.layoutHeight;
                    if (maxHeight < nodeHeight) {
                        candidate = node;
                        maxHeight = nodeHeight;
                    }
                    if (nextIndex == lastIndex2) {
                        break;
                    }
                }
            }
            tallest = candidate;
        }
        height = tallest != null ? tallest.layoutHeight : 0;

        // A lookahead pass always publishes the size and marks hasLaidOut.
        boolean isLookingAhead = scope.isLookingAhead();
        CounterState counter = this.counterState;
        if (isLookingAhead) {
            this.hasLaidOut = true;
            StateHolder state = counter.state;
            // Width and height are packed into one long by IntSize and wrapped in PackedSize
            // before being stored.
            long output = IntSizeKt.IntSize(width, height);
            PackedSize packedSize = new PackedSize(output);
            state.setValue(packedSize);

        } else if (!this.hasLaidOut) {
            // Reached only on a main pass before any lookahead pass, so the state still receives a
            // size when no lookahead has happened.
            StateHolder state2 = counter.state;
            long output = IntSizeKt.IntSize(width, height);
            PackedSize packedSize = new PackedSize(output);
            state2.setValue(packedSize);
        }

        // The lambda places every node at offset 0,0, so children overlap in list order.
        return SurfaceFactory.createSurfaceDefault(scope, width, height, placement -> {
            for (int len = fakeChildren.size(), index2 = 0; index2 < len; ++index2) {
                BoundsNode child = fakeChildren.get(index2);
                BoundsNode.Placement.place((BoundsNode.Placement) placement, child, 0, 0);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Same maximum scan, using each child's minIntrinsicHeight.
     */
    @Override
    public int minIntrinsicHeight(@NotNull IntrinsicScope scope, @NotNull List<? extends IntrinsicElement> list, int size) {
        Integer result;
        if (list.isEmpty()) {
            result = null;
        } else {
            result = list.get(0).minIntrinsicHeight(size);
            int lastIndex = ListIndices.lastIndex(list);
            if (1 <= lastIndex) {
                int maxValue = result;
                int index = 1;
                while (true) {
                    Integer next = list.get(index).minIntrinsicHeight(size);
                    int value = next;
                    if (maxValue < value) {
                        maxValue = value;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
                result = maxValue;
            }
        }
        return result != null ? result.intValue() : 0;
    }

    /**
     * Same maximum scan, using each child's maxIntrinsicHeight.
     */
    @Override
    public int maxIntrinsicHeight(@NotNull IntrinsicScope scope, @NotNull List<? extends IntrinsicElement> list, int size) {
        Integer result;
        if (list.isEmpty()) {
            result = null;
        } else {
            result = list.get(0).maxIntrinsicHeight(size);
            int lastIndex = ListIndices.lastIndex(list);
            if (1 <= lastIndex) {
                int maxValue = result;
                int index = 1;
                while (true) {
                    Integer next = list.get(index).maxIntrinsicHeight(size);
                    int value = next;
                    if (maxValue < value) {
                        maxValue = value;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
                result = maxValue;
            }
        }
        return result != null ? result.intValue() : 0;
    }
}
