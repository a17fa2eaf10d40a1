/*
 * Compose color filter that records a packed color and a blend-mode code next to the platform
 * ColorFilter handed to the superclass. Equality and hashing use only the color and the mode and
 * ignore the platform filter. toString turns the mode code into a readable name.
 */
package unnamed;

import android.graphics.ColorFilter;

import org.jetbrains.annotations.NotNull;

public final class BlendModeFilter extends androidx.compose.ui.graphics.ColorFilter {
    /**
     * Packed color value, compared and printed through ColorValue helpers rather than as a raw
     * long.
     */
    public final long color;
    /**
     * Blend-mode code; toString names codes 0 through 28.
     */
    public final int blendMode;

    /**
     * The platform filter goes to the superclass; the color and mode kept here are the only state
     * that equals and hashCode look at.
     */
    public BlendModeFilter(long color, int blendMode, ColorFilter colorFilter) {
        super(colorFilter);
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlendModeFilter)) {
            return false;
        }
        BlendModeFilter blendModeFilter = (BlendModeFilter) other;
        // The color is checked first, then the mode. Either mismatch makes the filters unequal,
        // even when their platform filters are the same object.
        if (!ColorValue.equalsValue(this.color, blendModeFilter.color)) {
            return false;
        }
        if (!ConstraintsOffset.equalsValue(this.blendMode, blendModeFilter.blendMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as modeHash + 31 * colorHash; for color 0L and mode 3 that gives
        // 3 + 31 * 0 = 3.
        return Integer.hashCode(this.blendMode) + (Long.hashCode(this.color) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("BlendModeColorFilter(color=");
        sb.append((Object) ColorValue.toStringValue(this.color));
        sb.append(", blendMode=");
        int i = this.blendMode;
        // Default label for any code outside 0 to 28, including negative values.
        String str = "Unknown";
        // Each branch tests one code in order. Mode 3, for example, fails the tests for 0, 1 and 2
        // and yields SrcOver, giving text such as BlendModeColorFilter(color=...,
        // blendMode=SrcOver).
        if (ConstraintsOffset.equalsValue(i, 0)) {
            str = "Clear";
        } else if (ConstraintsOffset.equalsValue(i, 1)) {
            str = "Src";
        } else if (ConstraintsOffset.equalsValue(i, 2)) {
            str = "Dst";
        } else if (ConstraintsOffset.equalsValue(i, 3)) {
            str = "SrcOver";
        } else if (ConstraintsOffset.equalsValue(i, 4)) {
            str = "DstOver";
        } else if (ConstraintsOffset.equalsValue(i, 5)) {
            str = "SrcIn";
        } else if (ConstraintsOffset.equalsValue(i, 6)) {
            str = "DstIn";
        } else if (ConstraintsOffset.equalsValue(i, 7)) {
            str = "SrcOut";
        } else if (ConstraintsOffset.equalsValue(i, 8)) {
            str = "DstOut";
        } else if (ConstraintsOffset.equalsValue(i, 9)) {
            str = "SrcAtop";
        } else if (ConstraintsOffset.equalsValue(i, 10)) {
            str = "DstAtop";
        } else if (ConstraintsOffset.equalsValue(i, 11)) {
            str = "Xor";
        } else if (ConstraintsOffset.equalsValue(i, 12)) {
            str = "Plus";
        } else if (ConstraintsOffset.equalsValue(i, 13)) {
            str = "Modulate";
        } else if (ConstraintsOffset.equalsValue(i, 14)) {
            str = "Screen";
        } else if (ConstraintsOffset.equalsValue(i, 15)) {
            str = "Overlay";
        } else if (ConstraintsOffset.equalsValue(i, 16)) {
            str = "Darken";
        } else if (ConstraintsOffset.equalsValue(i, 17)) {
            str = "Lighten";
        } else if (ConstraintsOffset.equalsValue(i, 18)) {
            str = "ColorDodge";
        } else if (ConstraintsOffset.equalsValue(i, 19)) {
            str = "ColorBurn";
        } else if (ConstraintsOffset.equalsValue(i, 20)) {
            str = "HardLight";
        } else if (ConstraintsOffset.equalsValue(i, 21)) {
            str = "Softlight";
        } else if (ConstraintsOffset.equalsValue(i, 22)) {
            str = "Difference";
        } else if (ConstraintsOffset.equalsValue(i, 23)) {
            str = "Exclusion";
        } else if (ConstraintsOffset.equalsValue(i, 24)) {
            str = "Multiply";
        } else if (ConstraintsOffset.equalsValue(i, 25)) {
            str = "Hue";
        } else if (ConstraintsOffset.equalsValue(i, 26)) {
            str = "Saturation";
        } else if (ConstraintsOffset.equalsValue(i, 27)) {
            str = "Color";
        } else if (ConstraintsOffset.equalsValue(i, 28)) {
            str = "Luminosity";
        }
        sb.append((Object) str);
        sb.append(')');
        return sb.toString();
    }
}
