/*
 * Wraps a long that holds two floats: the width's bits in the high 32 bits and the height's bits
 * in the low 32.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

// Compose
@KotlinMetadata
public final class DpSize {

    public final long packedValue;

    public DpSize(long p0) {
        super();
        packedValue = p0;
    }

    public final boolean equals(Object p0) {
        // The comparison is on raw bits, so 0.0 and -0.0 widths differ, while identical NaN bits
        // match.
        if (!(p0 instanceof DpSize)) return false;
        long m_DpSize = ((DpSize) p0).packedValue;
        return packedValue == m_DpSize;
    }

    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @NotNull
    public final String toString() {
        long m_DpSize = packedValue;
        // One reserved packed value prints as DpSize.Unspecified. Every other value prints as
        // "width x height".
        return m_DpSize != 9205357640488583168L ? Dp.toStringImpl(getWidth(m_DpSize)) + " x " + Dp.toStringImpl(getHeight(m_DpSize)) : "DpSize.Unspecified";
    }

    public static final float getHeight(long p0) {
        return Float.intBitsToFloat((int) (p0 & 4294967295L));
    }

    public static final float getWidth(long p0) {
        return Float.intBitsToFloat((int) (p0 >> 32));
    }
}
