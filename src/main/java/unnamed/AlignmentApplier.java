/*
 * Places one Placeable inside a placement scope relative to an alignment line, as a one-argument
 * function invoked with the scope. A horizontal alignment line decides only the vertical position
 * and anything else only the horizontal one. A set offset uses the precomputed alignedPosition,
 * while an unspecified (NaN) offset pushes the item to the far edge, inset by padding.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Placeable;

public final class AlignmentApplier extends Lambda implements Function1 {
    public final AlignmentLine alignmentLine;
    public final int alignedPosition;
    public final Placeable placeable;
    public final float offset;
    public final int totalWidth;
    public final int padding;
    public final int totalHeight;

    public AlignmentApplier(AlignmentLine alignmentLine, float offset, int alignedPosition, int totalWidth, int padding, Placeable placeable, int totalHeight) {
        super(1);
        this.alignmentLine = alignmentLine;
        this.offset = offset;
        this.alignedPosition = alignedPosition;
        this.totalWidth = totalWidth;
        this.padding = padding;
        this.placeable = placeable;
        this.totalHeight = totalHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
        AlignmentLine line = this.alignmentLine;
        // A horizontal line fixes a vertical position, so for it x stays 0 and only y is computed;
        // for any other line y stays 0.
        boolean isHorizontal = line instanceof HorizontalAlignmentLine;
        int y = 0;
        // Example with NaN offset, totalWidth 200, padding 16 and a placeable 50 wide: x = 200 -
        // 16 - 50 = 134, leaving the right edge 16 from the end.
        int x = isHorizontal ? 0 : !Dp.areEqual(this.offset, Float.NaN) ? this.alignedPosition : (this.totalWidth - this.padding) - this.placeable.getWidth();
        if (isHorizontal) {
            y = !Dp.areEqual(this.offset, Float.NaN) ? this.alignedPosition : (this.totalHeight - this.padding) - this.placeable.getHeight();
        }
        // The item is placed with zIndex 0.
        scope.place(this.placeable, x, y, 0.0f);
        return Unit.INSTANCE;
    }
}
