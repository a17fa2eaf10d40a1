/*
 * Draws the receiver's content inside a horizontal band worked out from a packed size and an arrow
 * shape's measured extent. The band is mirrored for right-to-left layouts. When the packed width
 * is zero or negative, the content is drawn with no clipping at all.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.LayoutDirection;

public final class ArrowDrawAction extends Lambda implements Function1 {
    public final long offset;
    public final SizeProvider arrowShape;

    public ArrowDrawAction(long offset, SizeProvider arrowShape) {
        super(1);
        this.offset = offset;
        this.arrowShape = arrowShape;
    }

    @Override
    public final Object invoke(Object receiverObj) {
        LayoutDrawScope scope = (LayoutDrawScope) receiverObj;
        long k = this.offset;
        float min = SizeUtils.getWidth(k);
        if (min > 0.0f) {
            float arrowAreaSize = scope.toPx(TextFieldKt2.ARROW_GAP);
            // The arrow width is the shape's measured maximum in pixels minus one gap, and the gap
            // is added back twice below. For example, a width of 100, a gap of 2 and a measure of
            // 10 give arrowWidth 8, lineSize 4 and endX 112.
            float arrowWidth = scope.toPx(this.arrowShape.measureMax(scope.getLayoutDirection())) - arrowAreaSize;
            float lineSize = ((float) 2) * arrowAreaSize;
            float endX = lineSize + (min + arrowWidth);

            LayoutDirection layoutDirection = scope.getLayoutDirection();
            float startX;
            switch (layoutDirection.ordinal()) {
                // Ordinal 1 is right-to-left, so the band is mirrored from the canvas width; on a
                // 300-pixel canvas, endX 112 gives startX 188.
                case 1:
                    startX = SizeUtils.getWidth(scope.getSize()) - endX;
                    break;
                default:
                    startX = kotlin.ranges.C.Code(arrowWidth, 0.0f);
                    break;
            }
            switch (scope.getLayoutDirection().ordinal()) {
                case 1:
                    endX = SizeUtils.getWidth(scope.getSize()) - kotlin.ranges.C.Code(arrowWidth, 0.0f);
                    break;
                default:
                    break;
            }

            // Clip the canvas, draw the content, then restore the canvas and size
            float h = SizeUtils.getHeight(k);
            CanvasScope.DrawContext drawContext = scope.getDrawContext();
            long previousSize = drawContext.getSize();
            drawContext.getCanvas().save();
            // The vertical extent is centred on y = 0, running from minus half to plus half the
            // packed height, not around the canvas middle.
            drawContext.transform.clipRect(startX, -h / 2.0f, endX, h / 2.0f, 0);
            scope.drawContent();
            drawContext.getCanvas().restore();
            drawContext.setSize(previousSize);
        } else {
            scope.drawContent();
        }
        return Unit.INSTANCE;
    }
}
