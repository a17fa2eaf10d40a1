/*
 * Immutable metadata entry pairing an integer control code with a URL, which can be sent through a
 * Parcel using CREATOR. writeToParcel writes the url first and then the control code, and
 * createFromParcel reads them back in that same order, so the two methods must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AitInfo implements Metadata.Entry {
    public static final Parcelable.Creator<AitInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            String url = parcel.readString();
            // getClass throws NullPointerException on a null string, so reading from a parcel
            // never produces an AitInfo with a null url.
            url.getClass();
            return new AitInfo(parcel.readInt(), url);
        }

        @Override
        public final Object[] newArray(int i) {
            return new AitInfo[i];
        }
    };
    public final int controlCode;
    public final String url;

    public AitInfo(int i, String str) {
        this.controlCode = i;
        this.url = str;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return StringUtil.appendAll(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
