package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Defines the white point of a color space as CIE xy chromaticity
 * coordinates.
 */
public final class WhitePoint {
    public final float chromaticityX;
    public final float chromaticityY;

    public WhitePoint(
        float x,
        float y
    ) {
        this.chromaticityX = x;
        this.chromaticityY = y;
    }

    /**
     * Returns three floats storing the conversion from this white point
     * to CIE XYZ. The Y magnitude is set to 1.
     */
    public @NotNull float[] toXyz() {
        float x = this.chromaticityX;
        float y = this.chromaticityY;
        // Scales xy so that Y is 1: X = x/y, Z = (1-x-y)/y. For example, x=0.3, y=0.3 gives [1, 1,
        // 1.333]. y = 0 yields infinity or NaN.
        return new float[]{x / y, 1.0f, (1.0f - x - y) / y};
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WhitePoint)) {
            return false;
        }
        WhitePoint object2 = (WhitePoint)object;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the Float-based hashCode.
        if (Float.compare(this.chromaticityX, object2.chromaticityX) != 0) {
            return false;
        }
        if (Float.compare(this.chromaticityY, object2.chromaticityY) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int n = ((Number)Float.valueOf(this.chromaticityX)).hashCode();
        return n * 31 + ((Number)Float.valueOf(this.chromaticityY)).hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "WhitePoint(x=" + this.chromaticityX + ", y=" + this.chromaticityY + ')';
    }
}
