/*
 * Applies a spacing given in pixels to both drawing and measuring by dividing it by the effective
 * text size, which gives the em value the paint takes.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.jetbrains.annotations.NotNull;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float f) {
        this.letterSpacing = f;
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        // Converts the pixel spacing into ems of the scaled text size.
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        // A zero size would make the spacing infinite or NaN, so the paint is left alone. Example:
        // 2 px at size 20 and scale 1 gives 0.1 em.
        if (textSize != 0.0f) {
            textPaint.setLetterSpacing(this.letterSpacing / textSize);
        }
    }

    @Override
    public final void updateMeasureState(@NotNull TextPaint textPaint) {
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        if (textSize != 0.0f) {
            textPaint.setLetterSpacing(this.letterSpacing / textSize);
        }
    }
}
