/*
 * Writes bytes, floats and text-unit values into the parcel field, which must be assigned before
 * any write because no constructor sets it.
 */
package unnamed;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;

public final class ParcelWriter {

    @NotNull
    public Parcel parcel;

    public final void writeByte(byte b) {
        this.parcel.writeByte(b);
    }

    // Writes the unit type as a tag byte (0, 1 or 2), then the value unless the type is 0.
    public final void writeTextUnit(long l) {
        long type = TextUnits.getType(l);
        boolean z = TextUnitTypes.isEqual(type, 0L);
        int tag = 0;
        if (!z) {
            if (TextUnitTypes.isEqual(type, 4294967296L)) {
                tag = 1;
            } else if (TextUnitTypes.isEqual(type, 8589934592L)) {
                tag = 2;
            }
        }
        writeByte((byte) tag);
        // The float is skipped when the type is 0, so that case takes a single byte.
        if (!TextUnitTypes.isEqual(TextUnits.getType(l), 0L)) {
            writeFloat(TextUnits.getValue(l));
        }
    }

    public final void writeFloat(float f) {
        this.parcel.writeFloat(f);
    }
}
