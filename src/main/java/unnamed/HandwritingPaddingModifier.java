/*
 * Layout modifier that measures its content with constraints offset by twice a horizontal and
 * twice a vertical padding. It reports a size smaller than the content by those amounts and places
 * the content up and left by one padding, so the content extends past the reported bounds equally
 * on every side.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.Measurable;

public final class HandwritingPaddingModifier extends CallbackModifierBase implements MeasuringModifier {

    public HandwritingPaddingModifier() {
        super(null);
        // Always fails; instances are created with a callback.
        throw null;
    }

    public HandwritingPaddingModifier(Function0 function) {
        super(function);
    }

    @Override
    @NotNull
    public final MeasuredLayout measure(@NotNull SurfaceFactory surfaceFactory, @NotNull Measurable measurable, long j) {
        // Both paddings are fixed dp values rounded to whole pixels at the current density.
        int roundToPx = surfaceFactory.roundToPx(androidx.compose.foundation.text.handwriting.Code.Code_4);
        int roundToPx2 = surfaceFactory.roundToPx(androidx.compose.foundation.text.handwriting.Code.V);
        BoundsNode placeable = measurable.measure(ConstraintsOffset.offset(j, roundToPx2 * 2, roundToPx * 2));
        // With paddings of 10 and 5 pixels, a 120x60 child yields a 100x50 layout.
        int width = placeable.layoutWidth - (roundToPx2 * 2);
        int height = placeable.layoutHeight - (roundToPx * 2);

        return SurfaceFactory.createSurfaceDefault(surfaceFactory, width, height, new Function1() {
            public final Object invoke(Object obj) {
                BoundsNode.Placer placementScope = (BoundsNode.Placer) obj;
                // Negative offsets shift the child by one padding on each axis, centering the
                // extra size around the reported bounds.
                BoundsNode.Placer.place(placementScope, placeable, -roundToPx2,
                        -roundToPx);
                return Unit.INSTANCE;
            }
        });
    }


}
