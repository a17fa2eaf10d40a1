/*
 * Text span that draws a shadow under the characters it covers. It copies its offsets, blur radius
 * and color onto the paint each time the draw state is updated.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import org.jetbrains.annotations.NotNull;

public final class ShadowSpan extends CharacterStyle {
    public final int color;
    public final float dx;
    public final float dy;
    public final float radius;

    /**
     * Argument order is dx, dy, radius, color.
     */
    public ShadowSpan(float f, float f2, float f3, int i) {
        this.color = i;
        this.dx = f;
        this.dy = f2;
        this.radius = f3;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        // The same values in a different order: ShadowSpan(2f, 3f, 4f, c) calls setShadowLayer(4f,
        // 2f, 3f, c). A radius of 0 removes the shadow.
        textPaint.setShadowLayer(this.radius, this.dx, this.dy, this.color);
    }
}
