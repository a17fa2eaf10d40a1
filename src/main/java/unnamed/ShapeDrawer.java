/*
 * Draws a shape outline into a DrawScope, choosing the draw call by outline kind: rectangles via
 * drawRect, rounded outlines via drawRoundRect unless they carry a ready path, and generic
 * outlines via drawPath. The paint style is either the given stroke or the default fill, picked
 * from flags.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class ShapeDrawer
{
    public static void drawShape(DrawScope drawScope, Outline2 outline, long offset, StrokeStyle stroke, int flags)
    {
        // Bit 8 of flags selects the default fill style instead of the given stroke.
        PaintStyle style;
        if ((flags & 8) != 0)
            style = FillPaintStyle.INSTANCE;
        else
            style = stroke;

        if (outline instanceof Outline2.Rectangle)
        {
            Rect2 rect = ((Outline2.Rectangle) outline).rect;
            // Top-left and size are each packed into one long; a rect at left 10, top 20 that is
            // 100 wide and 50 tall gives topLeft (10,20) and size (100,50).
            long topLeft = MiscUtils.packFloats(rect.left, rect.top);
            long size = SizeUtils.packSize(rect.width(), rect.height());
            drawScope.drawRect(offset, topLeft, size, 1.0F, style, null, 3);
        }
        else
        {
            PathWriter path;
            if (outline instanceof Outline2.Rounded)
            {
                path = ((Outline2.Rounded) outline).path;
                // A rounded outline with no precomputed path is drawn directly as a round rect and
                // the method returns; otherwise its path falls through to drawPath.
                if (path == null)
                {
                    InsetValues roundRect = ((Outline2.Rounded) outline).roundRect;
                    // Only the X of the corner radius is read and used for both axes, so a radius
                    // of (8,4) is drawn as (8,8).
                    float radiusX = CornerRadiusUtils.getX(roundRect.radius);
                    long topLeft = MiscUtils.packFloats(roundRect.left, roundRect.top);
                    long size = SizeUtils.packSize(roundRect.width(), roundRect.height());
                    long cornerRadius = UiUtils.packFloats(radiusX, radiusX);
                    drawScope.drawRoundRect(offset, topLeft, size, cornerRadius, style, 1.0F, null, 3);
                    return;
                }
            }
            else
            {
                // Any outline kind other than Rectangle, Rounded and Generic throws here.
                if (!(outline instanceof Outline2.Generic))
                    throw new IllegalBranchException(0);

                path = ((Outline2.Generic) outline).path;
            }
            drawScope.drawPath(path, offset, 1.0F, style, null, 3);
        }
    }
}
