/*
 * Lambda that configures an AnimatedValueSink. widthDp and heightDp are converted to pixels, and a
 * BlurEffect with shapeType is set as filter only when both are positive. A stroke goes in as
 * shader, and clip sets enabled. Example: 4 dp by 0 dp gives a 0 px height, so the filter is set
 * to null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShapeConfigBlock extends Lambda implements Function1 {
    public final float widthDp;
    public final float heightDp;
    public final int shapeType;
    public final BorderStroke fillBrush;
    public final boolean clip;

    public ShapeConfigBlock(float widthDp, float heightDp, int shapeType, boolean clip) {
        super(1);
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.shapeType = shapeType;
        // The only constructor leaves fillBrush null, so invoke always falls back to
        // DefaultStroke.INSTANCE.
        this.fillBrush = null;
        this.clip = clip;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimatedValueSink animatedValueSink = (AnimatedValueSink) obj;
        float px = animatedValueSink.toPx(widthDp);
        float px2 = animatedValueSink.toPx(heightDp);
        animatedValueSink.setFilter(px > 0.0f && px2 > 0.0f ? new BlurEffect(px, px2, shapeType) : null);
        BorderStroke borderStroke = fillBrush;
        if (borderStroke == null) {
            borderStroke = DefaultStroke.INSTANCE;
        }
        animatedValueSink.setShader(borderStroke);
        animatedValueSink.setEnabled(clip);
        return Unit.INSTANCE;
    }
}
