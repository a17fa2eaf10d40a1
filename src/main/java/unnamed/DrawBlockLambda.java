/*
 * Draw block that paints the layout's own content and then draws the captured outline, shifted
 * horizontally by $alpha, using the captured color filter. The canvas is saved before translating.
 * It is restored in the finally block together with the saved size, so the shift does not leak
 * into later drawing even if drawOutline throws.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.ColorFilter;

public final class DrawBlockLambda extends Lambda implements Function1 {
    public final float $alpha;
    public final ShapeOutline $shape;
    public final ColorFilter $layerBlock;

    public DrawBlockLambda(float f, ShapeOutline shape, BlendModeFilter blendModeFilter) {
        super(1);
        this.$alpha = f;
        this.$shape = shape;
        this.$layerBlock = blendModeFilter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ContentDrawing scope = (ContentDrawing) obj;
        scope.drawContent();
        float f = this.$alpha;
        ShapeOutline shape = this.$shape;
        ColorFilter layerBlock = this.$layerBlock;
        // The size is read before any transform so it can be put back afterwards.
        CanvasDrawing.DrawState drawState = scope.getDrawState();
        long savedSize = drawState.getSize();
        drawState.getCanvas().save();
        try {
            TransformOps transform = drawState.transform;
            // Only the x axis moves; the y offset is 0.
            transform.translate(f, 0.0F);
            transform.applyTransform();
            DrawingOps.drawOutline(scope, shape, layerBlock);
            return Unit.INSTANCE;
        } finally {
            drawState.getCanvas().restore();
            drawState.setSize(savedSize);
        }
    }
}
