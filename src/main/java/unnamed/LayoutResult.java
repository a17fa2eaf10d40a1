/*
 * Packages a finished measurement as a Compose MeasureResult: fixed width, height and alignment
 * lines, plus a placement block that runs later. Placement waits until placeChildren, which reads
 * the root from the layout owner's scope at that moment and hands it to the block. The block
 * therefore targets whatever root the scope holds when placement runs, not one captured at
 * construction.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.AlignmentLine;

public final class LayoutResult implements MeasureResult {
    public final int $height;
    @NotNull
    public final Map<AlignmentLine, Integer> $alignmentLines;
    public final Function1<BoundsNode.Constraints, Unit> $placementBlock;
    public final int $width;
    public final LayoutOwner layoutNode;
    public final Function1<Object, Unit> rulers;

    public LayoutResult(int i, int i2, Map map, Function1 function1, LayoutOwner layoutNode) {
        this.$placementBlock = function1;
        this.layoutNode = layoutNode;
        this.$width = i;
        this.$height = i2;
        this.$alignmentLines = map;
        // No rulers are supplied, so getRulers always returns null.
        this.rulers = null;
    }

    @Override
    public final void placeChildren() {
        RootNode coordinator = this.layoutNode.scope.root;
        this.$placementBlock.invoke(coordinator);
    }

    @Override
    public final int getHeight() {
        return this.$height;
    }

    @Override
    public final int getWidth() {
        return this.$width;
    }

    @Override
    public final Function1<Object, Unit> getRulers() {
        return this.rulers;
    }

    @Override
    @NotNull
    public final Map<AlignmentLine, Integer> getAlignmentLines() {
        return this.$alignmentLines;
    }
}
