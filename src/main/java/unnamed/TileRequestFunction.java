/*
 * Three-argument lambda that lays out a node: it adds the stored offsets to the given width and
 * height, constrains them against tileSize with ConstraintsUtils, and calls layout with no
 * alignment lines and the given placement block.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.MeasureScope;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TileRequestFunction extends Lambda implements Function3 {
    public final int offsetX;
    public final int offsetY;
    public final MeasureScope owner;
    public final long tileSize;

    public TileRequestFunction(MeasureScope owner, long tileSize, int offsetX, int offsetY) {
        super(3);
        this.owner = owner;
        this.tileSize = tileSize;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object x, Object y, Object placement) {
        // The first two arguments may be any Number and are truncated to int; the third must be a
        // Function1.
        int xValue = ((Number) x).intValue();
        int yValue = ((Number) y).intValue();
        int width = ConstraintsUtils.constrainWidth(xValue + this.offsetX, this.tileSize);
        int height = ConstraintsUtils.constrainHeight(yValue + this.offsetY, this.tileSize);
        Map<AlignmentLine, Integer> alignmentLines = MapUtils.emptyMap();
        return this.owner.layout(width, height, alignmentLines, (Function1) placement);
    }
}
