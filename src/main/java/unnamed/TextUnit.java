/*
 * Packs a text size into a long: the low 32 bits hold float bits and the byte above them selects a
 * unit type, where 0 is unspecified, 1 is sp and 2 is em. Static helpers decode a raw long, and
 * the TextUnit wrapper compares and prints by that long.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@KotlinMetadata
public final class TextUnit {

    public final long value;

    public TextUnit(long value) {
        this.value = value;
    }

    @NotNull
    public static String toDebugString(long v) {
        long type = TextUnit.unpackType(v);
        // For example, type byte 1 with low bits 0x41800000 decodes to 16.0 and prints 16.0.sp; a
        // type matching none of the three prints Invalid.
        return TextUnitType.sameType(type, 0L) ? "Unspecified" : (TextUnitType.sameType(type, 0x100000000L) ? TextUnit.unpackValue(v) + ".sp" : (TextUnitType.sameType(type, 0x200000000L) ? TextUnit.unpackValue(v) + ".em" : "Invalid"));
    }

    public static final boolean sameBits(long v, long other) {
        return v == other;
    }

    public static final float unpackValue(long v) {
        return Float.intBitsToFloat(((int)(v & 0xFFFFFFFFL)));
    }

    public static final long unpackType(long v) {
        return ((long)TextUnit.UNIT_TYPES[((int)((v & 0xFF00000000L) >>> 0x20))].type);
    }

    public static final boolean isSp(long v) {
        // Tests the raw type byte directly, without the UNIT_TYPES lookup.
        return (v & 0xFF00000000L) == 0x100000000L;
    }

   
    @Override
    public final boolean equals(Object object0) {
        return object0 instanceof TextUnit ? this.value == ((TextUnit)object0).value : false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    @NotNull
    public final String toString() {
        return TextUnit.toDebugString(this.value);
    }

    @NotNull
    public static final TextUnitType[] UNIT_TYPES;
    public static final long UNSPECIFIED;

    static {
        UNIT_TYPES = new TextUnitType[]{new TextUnitType(0L), new TextUnitType(0x100000000L), new TextUnitType(0x200000000L)};
        // Built by ValueUtils.packFloat from type 0 and a NaN value.
        UNSPECIFIED = ValueUtils.packFloat(0L, (0.0f / 0.0f));
    }
}
