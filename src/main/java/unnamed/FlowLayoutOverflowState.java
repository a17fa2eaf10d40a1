/*
 * Holds a flow layout's overflow settings and the measured size of its optional start and end
 * overflow indicators. update measures the indicators against the layout constraints and caches
 * their sizes, measurables and a cleared node. pick then chooses which cached size, if any,
 * applies to a given line. Equality and hashing use only the three constructor values, never the
 * cached measurements.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class FlowLayoutOverflowState {
    /**
     * The start and end fields are rewritten together by update whenever the matching indicator is
     * passed in; a null argument leaves that side's fields as they were.
     */
    public BoundsNode startNode;
    public Measurable endMeasurable;
    public PackedIntPair endPoint;
    public PackedIntPair startPoint;
    public BoundsNode endNode;
    public Measurable startMeasurable;
    @NotNull
    public final FlowLayoutOverflow.OverflowType type;
    /**
     * Both thresholds are checked only by the fourth overflow type, inside pick.
     */
    public final int minLinesToShowCollapse;
    public final int minCrossAxisSizeToShowCollapse;

    public FlowLayoutOverflowState(@NotNull FlowLayoutOverflow.OverflowType overflowType, int i, int i2) {
        this.type = overflowType;
        this.minLinesToShowCollapse = i;
        this.minCrossAxisSizeToShowCollapse = i2;
    }

    /**
     * Ordinals 0 and 1 always return null. Ordinal 2 returns startPoint only when z is true. Any
     * ordinal past 3 throws. The returned point can still be null if update has not yet set it.
     */
    public final PackedIntPair pick(int i, int i2, boolean z) {
        int ordinal = this.type.ordinal();
        PackedIntPair point = null;
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    throw new IllegalBranchException(0);
                }
                if (z) {
                    point = this.startPoint;
                } else if (i + 1 >= this.minLinesToShowCollapse && i2 >= this.minCrossAxisSizeToShowCollapse) {
                    point = this.endPoint;
                }
            } else if (z) {
                point = this.startPoint;
            }
        }
        return point;
    }

    /**
     * z picks the orientation: horizontal when true, vertical when false. The start and end
     * indicators get the same measuring steps, and each is skipped when its argument is null.
     */
    public final void update(IntrinsicMeasurable intrinsicMeasurable, IntrinsicMeasurable intrinsicMeasurable2, boolean z, long j) {
        long orientate = OrientationConstraints.orientate(j, z ? LayoutOrientation.Horizontal : LayoutOrientation.Vertical);
        if (intrinsicMeasurable != null) {
            int mainSize = ConstraintsUtils.mainSize(orientate);
            // Read for its side effect only; the value is not used.
            LayoutAlignment.Vertical alignment = FlowLayoutConstants.verticalAlignment;
            int maxCrossAxisSize;
            if (z) {
                // The first intrinsic is taken along the main axis at the constraints' main size;
                // its result then sizes the second intrinsic on the other axis.
                maxCrossAxisSize = intrinsicMeasurable.minIntrinsicWidth(mainSize);
            } else {
                maxCrossAxisSize = intrinsicMeasurable.minIntrinsicHeight(mainSize);
            }
            // The pair is packed as the first intrinsic followed by the second. For example, in
            // horizontal mode a min width of 40 and a min height of 20 at that width pack as (40,
            // 20).
            this.startPoint = new PackedIntPair(PackedIntPair.pack(maxCrossAxisSize, z ? intrinsicMeasurable.minIntrinsicHeight(maxCrossAxisSize) : intrinsicMeasurable.minIntrinsicWidth(maxCrossAxisSize)));
            // Anything that is not a Measurable is stored as null, and the node is cleared
            // whenever the measurable is replaced.
            this.startMeasurable = intrinsicMeasurable instanceof Measurable ? (Measurable) intrinsicMeasurable : null;
            this.startNode = null;
        }
        if (intrinsicMeasurable2 != null) {
            int mainSize2 = ConstraintsUtils.mainSize(orientate);
            // Read for its side effect only; the value is not used.
            LayoutAlignment.Vertical alignment2 = FlowLayoutConstants.verticalAlignment;
            int maxCrossAxisSize2;
            if (z) {
                maxCrossAxisSize2 = intrinsicMeasurable2.minIntrinsicWidth(mainSize2);
            } else {
                maxCrossAxisSize2 = intrinsicMeasurable2.minIntrinsicHeight(mainSize2);
            }
            this.endPoint = new PackedIntPair(PackedIntPair.pack(maxCrossAxisSize2, z ? intrinsicMeasurable2.minIntrinsicHeight(maxCrossAxisSize2) : intrinsicMeasurable2.minIntrinsicWidth(maxCrossAxisSize2)));
            this.endMeasurable = intrinsicMeasurable2 instanceof Measurable ? (Measurable) intrinsicMeasurable2 : null;
            this.endNode = null;
        }
    }

    /**
     * Two states with different cached points or measurables compare equal as long as their type
     * and both thresholds match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowLayoutOverflowState)) {
            return false;
        }
        FlowLayoutOverflowState flowLayoutOverflowState = (FlowLayoutOverflowState) obj;
        if (this.type != flowLayoutOverflowState.type) {
            return false;
        }
        if (this.minLinesToShowCollapse != flowLayoutOverflowState.minLinesToShowCollapse) {
            return false;
        }
        return this.minCrossAxisSizeToShowCollapse == flowLayoutOverflowState.minCrossAxisSizeToShowCollapse;
    }

    @Override
    public final int hashCode() {
        // Mixes the type with both thresholds, using the same fields as equals so that equal
        // states hash alike.
        int hashCode = this.type.hashCode() * 31;
        int i = HashCodes.combine(this.minLinesToShowCollapse, hashCode, 31);
        return Integer.hashCode(this.minCrossAxisSizeToShowCollapse) + i;
    }

    @Override
    @NotNull
    public final String toString() {
        return "FlowLayoutOverflowState(type=" + this.type + ", minLinesToShowCollapse=" + this.minLinesToShowCollapse + ", minCrossAxisSizeToShowCollapse=" + this.minCrossAxisSizeToShowCollapse + ')';
    }
}
