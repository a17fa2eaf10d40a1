/*
 * Parcelable that pairs a version number with a nested payload. It writes the version as field 1
 * and the payload as field 2, inside one header that the matching creator reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableWrapper extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new StatusWrapperCreator();
    public final Payload payload;
    public final int version;

    public ParcelableWrapper(int version, Payload payload) {
        this.version = version;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = ChatHelpers.writeHeader(parcel, 20293);
        ChatHelpers.writeHeaderValue(parcel, 1, 4);
        parcel.writeInt(this.version);
        // The caller's flags i are passed through, so the payload is written under the same write
        // flags as its container.
        ChatHelpers.writeParcelable(parcel, 2, this.payload, i);
        ChatHelpers.finishHeader(parcel, writeHeader);
    }
}
