/*
 * Value type holding two ints in one long; equals and hashCode use the long, and toString unpacks
 * it back into the two signed ints.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@InlineValue
public final class PackedIntPair {
    public final long packed;

    public PackedIntPair(long j) {
        this.packed = j;
    }

    /**
     * Packs the first value into the high 32 bits and the second into the low 32 bits.
     */
    public static long pack(int i, int i2) {
        // Masking the second value stops its sign extension from filling the high half: pack(1,
        // -1) gives 0x00000001FFFFFFFF rather than -1.
        return (((long) i2) & 4294967295L) | (((long) i) << 32);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedIntPair) && this.packed == ((PackedIntPair) obj).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("(");
        long j = this.packed;
        // The int casts restore the signs, so that value prints as (1, -1).
        return sb.append((int) (j >> 32)).append(", ").append((int) (j & 4294967295L)).append(')').toString();
    }
}
