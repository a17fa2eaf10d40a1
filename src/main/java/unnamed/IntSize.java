/*
 * Wraps a long that packs two ints, the width in the high 32 bits and the height in the low 32.
 * Equality and text both work on the raw value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

// Compose
@KotlinMetadata
public final class IntSize {
    public final long packedValue;

    public IntSize(long p0) {
        super();
        packedValue = p0;
    }

    public final boolean equals(Object o) {
        return equalsPacked(packedValue, o);
    }

    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @NotNull
    public final String toString() {
        return format(packedValue);
    }

    /**
     * The static forms let a raw packed long be compared or printed without first wrapping it.
     */
    public static boolean equalsPacked(long packed, Object o) {
        if (!(o instanceof IntSize)) return false;
        return packed == ((IntSize) o).packedValue;
    }

    public static @NotNull String format(long packed) {
        int w = getWidth(packed);
        int h = getHeight(packed);
        return w + " x " + h;
    }

    public static final boolean isSameValue(long l, long l2) {
        return l == l2;
    }

    public static final int getWidth(long p0) {
        return (int) (p0 >> 32);
    }

    public static final int getHeight(long p0) {
        // Example: packed (3L << 32) | 4 gives width 3 and height 4, printed as "3 x 4". A
        // negative height survives because the int cast restores its sign bit.
        return (int) (p0 & 4294967295L);
    }

   }
