/*
 * Packs a 2D offset into one long, with the float bits of x in the high 32 bits and those of y in
 * the low 32. Static helpers work on the raw long: they unpack both floats, combine them and
 * repack. The wrapper object adds equality, hashing and a readable string over the same packed
 * value.
 */
package unnamed;

import androidx.compose.ui.geometry.GeometryUtilsKt;

import org.jetbrains.annotations.NotNull;

@InlineValue
public final class Dimensions {
    public final long packedValue;

    public Dimensions(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final float getY(long j) {
        return Float.intBitsToFloat((int) (j & 0xffffffffL));
    }

    // True when neither packed coordinate is NaN
    public static final boolean isValid(long j) {
        long masked = j & 0x7fffffff7fffffffL;
        return (~masked & masked - 9187343246269874177L & 0x8000000080000000L) == -9223372034707292160L;
    }

    /**
     * Bit 1 of mask keeps the packed x, otherwise x becomes 0. Bit 2 keeps the packed y, otherwise
     * y comes from the argument. Example: copy(5, 1, packed (3, 4)) gives (3, 5).
     */
    public static long copy(float y, int mask, long j) {
        float x = (mask & 1) != 0 ? Float.intBitsToFloat((int) (j >> 32)) : 0.0F;
        float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (j & 0xffffffffL)) : y;
        // Masking the y bits to 32 bits stops a negative y from sign-extending over x when the two
        // halves are OR-ed together.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(newY) & 0xffffffffL;
    }

    /**
     * Scales both coordinates by f, e.g. (2, -3) times 2 gives (4, -6).
     */
    public static final long times(long j, float f) {
        float x = Float.intBitsToFloat((int) (j >> 32)) * f;
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL)) * f;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long plus(long j, long j2) {
        float x1 = Float.intBitsToFloat((int) (j >> 32));
        float x = Float.intBitsToFloat((int) (j2 >> 32)) + x1;
        float y1 = Float.intBitsToFloat((int) (j & 0xffffffffL));
        float y = Float.intBitsToFloat((int) (j2 & 0xffffffffL)) + y1;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    public static final float getDistance(long j) {
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL));
        // Euclidean length of the offset: (3, 4) gives 5.
        return (float) Math.sqrt(y * y + x * x);
    }

    @NotNull
    public static String toStringPacked(long j) {
        // Coordinates are printed rounded to one decimal, e.g. Offset(1.5, 2.0). Values that
        // PackedChecks.isSpecified rejects print as Offset.Unspecified.
        return PackedChecks.isSpecified(j) ? "Offset(" + GeometryUtilsKt.toStringAsFixed(getX(j), 1) + ", " + GeometryUtilsKt.toStringAsFixed(getY(j), 1) + ")" : "Offset.Unspecified";
    }

    public static final long minus(long j, long j2) {
        float x = Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL)) - Float.intBitsToFloat((int) (j2 & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Compares raw bits, so 0.0 and -0.0 differ and NaN matches NaN when the bits agree. equals
     * uses the same rule.
     */
    public static final boolean isEqualPacked(long j, long j2) {
        return j == j2;
    }

    public static final float getX(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isOffset = obj instanceof Dimensions;
        boolean result = false;
        if (isOffset) {
            long other = ((Dimensions) obj).packedValue;
            if (this.packedValue == other) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    @NotNull
    public final String toString() {
        return toStringPacked(this.packedValue);
    }
}
