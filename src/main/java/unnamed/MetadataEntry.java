/*
 * Parcelable media metadata entry holding a string key, raw value bytes and two int tags. CREATOR
 * and writeToParcel move it through a Parcel field by field. equals and hashCode cover all four
 * fields, and toString renders the value in a form picked by typeIndicator.
 */
package unnamed;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MetadataEntry implements Metadata.Entry {
    public static final Parcelable.Creator<MetadataEntry> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new MetadataEntry(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new MetadataEntry[i];
        }
    };

    public final byte[] value;

    public final int indicator;

    public final int typeIndicator;

    public final String key;

    public MetadataEntry(String str, byte[] bArr, int i, int i2) {
        this.key = str;
        this.value = bArr;
        this.indicator = i;
        this.typeIndicator = i2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Value arrays are compared by content, so entries holding separate arrays with the same
        // bytes are equal and, through Arrays.hashCode, hash alike.
        if (obj != null && MetadataEntry.class == obj.getClass()) {
            MetadataEntry metadataEntry = (MetadataEntry) obj;
            if (this.key.equals(metadataEntry.key) && Arrays.equals(this.value, metadataEntry.value) && this.indicator == metadataEntry.indicator && this.typeIndicator == metadataEntry.typeIndicator) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((((Arrays.hashCode(this.value) + (527 + this.key.hashCode()) * 31) * 31) + this.indicator) * 31) + this.typeIndicator;
    }

    @Override
    public final String toString() {
        String sB;
        byte[] bArr = this.value;
        int i = this.typeIndicator;
        // 1: text, 23: big-endian float, 67: big-endian int, otherwise hex
        if (i != 1) {
            int i2 = 0;
            if (i != 23) {
                if (i != 67) {
                    int sdkInt = Util.SDK_INT;
                    // Each byte becomes two lowercase hex digits, high nibble first; a byte of -1
                    // gives 15 and 15, printed "ff", and an empty array gives an empty string.
                    StringBuilder sb = new StringBuilder(bArr.length * 2);
                    while (i2 < bArr.length) {
                        sb.append(Character.forDigit((bArr[i2] >> 4) & 15, 16));
                        sb.append(Character.forDigit(bArr[i2] & 15, 16));
                        i2++;
                    }
                    sB = sb.toString();
                } else {
                    int sdkInt2 = Util.SDK_INT;
                    // Throws IllegalArgumentException unless there are exactly four bytes, which
                    // are joined big-endian, so {0, 0, 1, 2} gives 258 and a first byte of -1
                    // makes the result negative.
                    Assertions.checkArgument(bArr.length == 4);
                    sB = String.valueOf((bArr[3] & 255) | ((bArr[0] << 24) | ((bArr[1] & 255) << 16) | ((bArr[2] & 255) << 8)));
                }
            } else {
                int sdkInt3 = Util.SDK_INT;
                Assertions.checkArgument(bArr.length == 4);
                // The same four-byte big-endian join, read as float bits, so bytes {0x3F, 0x80, 0,
                // 0} give 1.0.
                sB = String.valueOf(Float.intBitsToFloat((bArr[3] & 255) | ((bArr[0] << 24) | ((bArr[1] & 255) << 16)) | ((bArr[2] & 255) << 8)));
            }
        } else {
            // The bytes are decoded as UTF-8 text.
            sB = Util.fromUtf8Bytes(bArr);
        }
        return "mdta: key=" + this.key + ", value=" + sB;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeByteArray(this.value);
        parcel.writeInt(this.indicator);
        parcel.writeInt(this.typeIndicator);
    }

    public MetadataEntry(Parcel parcel) {
        // Reads in the order writeToParcel writes (key, value array, indicator, typeIndicator);
        // changing one side without the other corrupts every entry read back.
        String str = parcel.readString();
        int sdkInt = Util.SDK_INT;
        this.key = str;
        this.value = parcel.createByteArray();
        this.indicator = parcel.readInt();
        this.typeIndicator = parcel.readInt();
    }
}
