/*
 * Turns packed text-unit and color values into Android spans over a character range. Every span is
 * set with flag 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of the
 * range is not covered.
 */
package unnamed;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import org.jetbrains.annotations.NotNull;

public final class SpanStyles {

    /**
     * For the absolute unit type with font scale up to 1.05, returns the unit converted to pixels.
     * Above 1.05, returns f times the ratio of this value to f converted to the same unit. The
     * relative type returns its value times f, so 1.5 with f 20 gives 30. Any other type gives
     * NaN.
     */
    public static final float resolveFontSize(long j, float f, DensityInfo density) {
        float f2;
        long unpackType = TextUnitPacking.unpackType(j);
        if (UnitTypes.isType(unpackType, 4294967296L)) {
            if (density.getFontScale() > 1.05d) {
                long sp = density.toSp(f);
                f2 = TextUnitPacking.unpackValue(j) / TextUnitPacking.unpackValue(sp);
            } else {
                return density.toPx(j);
            }
        } else if (!UnitTypes.isType(unpackType, 8589934592L)) {
            return Float.NaN;
        } else {
            f2 = TextUnitPacking.unpackValue(j);
        }
        return f2 * f;
    }

    public static final void applyFontSizeSpan(@NotNull Spannable spannable, long j, @NotNull DensityInfo density, int i, int i2) {
        long unpackType = TextUnitPacking.unpackType(j);
        Object obj;
        if (UnitTypes.isType(unpackType, 4294967296L)) {
            // The absolute type becomes a pixel size rounded to an int; false means the size is in
            // pixels, not dips.
            obj = new AbsoluteSizeSpan(MathUtils.roundToInt(density.toPx(j)), false);
        } else if (UnitTypes.isType(unpackType, 8589934592L)) {
            // The relative type's value becomes a multiplier of the surrounding text size.
            obj = new RelativeSizeSpan(TextUnitPacking.unpackValue(j));
        } else {
            return;
        }
        spannable.setSpan(obj, i, i2, 33);
    }

    public static final void applyColorSpan(@NotNull Spannable spannable, long j, int i, int i2) {
        // A color of 16 adds no span; any other value becomes a foreground color.
        if (j != 16) {
            spannable.setSpan(new ForegroundColorSpan(Coroutines.toArgb(j)), i, i2, 33);
        }
    }

    public static final void applySpan(@NotNull Spannable spannable, @NotNull Object obj, int i, int i2) {
        spannable.setSpan(obj, i, i2, 33);
    }
}
