/*
 * A fixed-size layout node that reports no alignment lines and draws nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.unit.IntSizeKt;

public final class FixedRangeNode extends BoundsNode {
    public FixedRangeNode(int width, int height) {
        // Width and height are packed into one IntSize and stored through setOffset.
        setOffset(IntSizeKt.IntSize(width, height));
    }

    @Override
    public final int computeAlignment(@NotNull AlignmentLine alignmentLine) {
        // Integer.MIN_VALUE is the value that stands for an unspecified alignment line, returned
        // here for every line.
        return Integer.MIN_VALUE;
    }

    @Override
    public final void drawContent(long position, float zIndex, Function1<? super LayerScope, Unit> layerBlock) {
    }
}
