/*
 * Layout modifier node that measures its child inside the padding and reports the child's size
 * plus the padding. measure validates four padding values and shrinks the constraints by their
 * pixel sums before measuring the child. It then clamps the padded size to the original
 * constraints and hands placement to PaddingModifier$PlaceAction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;

public final class PaddingModifier extends Modifier.Node implements LayoutModifier {
    /**
     * Mutable, and PaddingModifier$PlaceAction reads it again at placement time.
     */
    @NotNull
    public SizeProvider padding;

    @Override
    @NotNull
    public final MeasureResult measure(@NotNull SurfaceFactory $this$measure, @NotNull Measurable measurable, long constraints) {
        float start = padding.measureMax($this$measure.getLayoutDirection());
        float zero = 0;
        // Float.compare orders -0.0f below 0, so a negative-zero padding also throws here.
        if (Float.compare(start, zero) < 0 || Float.compare(padding.getPreferredHeight(), zero) < 0 || Float.compare(padding.measureMin($this$measure.getLayoutDirection()), zero) < 0 || Float.compare(padding.getPreferredWidth(), zero) < 0) {
            throw new IllegalArgumentException("Padding must be non-negative".toString());
        } else {
            int startPx = $this$measure.roundToPx(padding.measureMax($this$measure.getLayoutDirection()));
            // The horizontal total is measureMax plus measureMin, each rounded separately; for
            // example, 8px and 6px give 14.
            int horizontal = $this$measure.roundToPx(padding.measureMin($this$measure.getLayoutDirection())) + startPx;
            int topPx = $this$measure.roundToPx(padding.getPreferredHeight());
            int vertical = $this$measure.roundToPx(padding.getPreferredWidth()) + topPx;
            // Constraints are offset by the negated totals, so the child gets only the space left
            // inside the padding.
            BoundsNode bounds = measurable.measure(ConstraintsOffset.offset(constraints, -horizontal, -vertical));
            // The padded width is the child's width plus horizontal, clamped to the constraints;
            // for example, a 100px child plus 14 gives 114 if the maximum allows it.
            return SurfaceFactory.createSurfaceDefault(
                    $this$measure,
                ConstraintsUtils.constrainWidth(bounds.layoutWidth + horizontal, constraints),
                ConstraintsUtils.constrainHeight(bounds.layoutHeight + vertical, constraints),
                new PaddingModifier$PlaceAction(bounds, $this$measure, this)
            );
        }
    }
}
