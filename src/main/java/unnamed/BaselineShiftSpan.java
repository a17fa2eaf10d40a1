/*
 * Shifts the baseline of the covered text by the paint's ascent times factor, rounded up, and adds
 * it to any shift already set; drawing and measuring apply the same change, so layout and
 * rendering agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.jetbrains.annotations.NotNull;

public final class BaselineShiftSpan extends MetricAffectingSpan {
    public final float factor;

    public BaselineShiftSpan(float f) {
        this.factor = f;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        // Ascent is negative, so a positive factor raises the text: ascent -20 with factor 0.33
        // gives ceil(-6.6) = -6.
        textPaint.baselineShift = (int) Math.ceil(textPaint.ascent() * this.factor) + textPaint.baselineShift;
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(@NotNull TextPaint textPaint) {
        textPaint.baselineShift = (int) Math.ceil(textPaint.ascent() * this.factor) + textPaint.baselineShift;
    }
}
