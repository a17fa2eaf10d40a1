/*
 * Parcelable holding five values: a type, two boolean flags and a start/end pair. writeToParcel
 * writes them inside a header opened by writeHeader and closed by finishHeader. Each value has a
 * numeric field id and a size of 4 bytes. The ids 1 to 5 must stay in step with what FlagsCreator
 * reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ParcelableFlags extends BaseParcelable {
    @NonNull
    public static final Parcelable.Creator<ParcelableFlags> CREATOR = new FlagsCreator();
    public final boolean checked;
    public final int end;
    public final boolean selected;
    public final int start;
    public final int type;

    public ParcelableFlags(int type, boolean selected, boolean checked, int start, int end) {
        this.type = type;
        this.selected = selected;
        this.checked = checked;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // The offset returned here must be given to finishHeader at the end, so that the header
        // can be completed over everything written in between.
        int writeHeader = ChatHelpers.writeHeader(parcel, 20293);
        ChatHelpers.writeHeaderValue(parcel, 1, 4);
        parcel.writeInt(this.type);
        ChatHelpers.writeHeaderValue(parcel, 2, 4);
        // Booleans are written as the ints 1 or 0 so that every field is 4 bytes.
        parcel.writeInt(this.selected ? 1 : 0);
        ChatHelpers.writeHeaderValue(parcel, 3, 4);
        parcel.writeInt(this.checked ? 1 : 0);
        ChatHelpers.writeHeaderValue(parcel, 4, 4);
        parcel.writeInt(this.start);
        ChatHelpers.writeHeaderValue(parcel, 5, 4);
        parcel.writeInt(this.end);
        ChatHelpers.finishHeader(parcel, writeHeader);
    }
}
