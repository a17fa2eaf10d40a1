/*
 * Kotlin lambda that draws a target's content, then a horizontal line in the border's brush across
 * its bottom edge, unless the width is zero.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BorderDrawer extends Lambda implements Function1 {
    public final float width;
    public final BorderStyle border;

    public BorderDrawer(float width, BorderStyle border) {
        super(1);
        this.width = width;
        this.border = border;
    }

    @Override
    public final Object invoke(Object o) {
        DrawTarget draw = (DrawTarget) o;
        draw.drawContent();
        float width = this.width;
        if (!DpValue.isEqual(width, 0.0F)) {
            // Width is scaled by density; e.g. width 2 at density 2 gives stroke 4, and with
            // height 100 the line sits at y 98, covering 96 to 100.
            float strokeWidth = draw.getDensity() * width;
            // line along the bottom edge, centred on the stroke
            float y = SizeUtils.getHeight(draw.getSize()) - strokeWidth / 2;
            DrawHelper.drawRect(draw, border.brush, MiscUtils.packFloats(0.0F, y), MiscUtils.packFloats(SizeUtils.getWidth(draw.getSize()), y),
                    strokeWidth, 0.0F, 496);
        }
        return Unit.INSTANCE;
    }

}
