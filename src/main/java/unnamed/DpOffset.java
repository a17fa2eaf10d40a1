/*
 * An immutable wrapper around a long that packs two Dp values as float bits, x in the high 32 bits
 * and y in the low 32. Equality and hash depend only on the packed long.
 */
package unnamed;

import androidx.compose.runtime.Immutable;
import org.jetbrains.annotations.NotNull;

@Immutable
public final class DpOffset {
    public final long packedValue;

    public DpOffset(final long packedValue) {
        this.packedValue = packedValue;
    }

    @NotNull
    public static String toStringImpl(final long n) {
        // 9205357640488583168L is the packed form of DpOffset.Unspecified
        if (n != 9205357640488583168L) {
            // For example, x=1.0 and y=2.0 pack to 0x3F800000_40000000. Shifting right 32 recovers
            // x's bits, and masking the low word recovers y's.
            return "(" + Dp.toStringImpl(Float.intBitsToFloat((int)(n >> 32))) + ", " + Dp.toStringImpl(Float.intBitsToFloat((int)(n & 0xFFFFFFFFL))) + ')';
        }
        return "DpOffset.Unspecified";
    }

    @Override
    @NotNull
    public final String toString() {
        return DpOffset.toStringImpl(this.packedValue);
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof DpOffset && this.packedValue == ((DpOffset) o).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }
}
