/*
 * Parcelable that holds a version code and a list of KeyItem. It writes them as numbered fields 1
 * and 2 between an opening header call and its finishing call, and CREATOR rebuilds instances from
 * a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public final class ParcelableKeyList extends SafeParcelableBase {

	@NonNull
	public static final Parcelable.Creator<ParcelableKeyList> CREATOR = new ParcelableKeyListCreator();

	public final int versionCode;
	public List<KeyItem> items;

	public ParcelableKeyList(int versionCode, List<KeyItem> items) {
		this.versionCode = versionCode;
		this.items = items;
	}

	@Override
	public void writeToParcel(
			@NonNull Parcel dest,
			int flags) {

		// The value returned here must reach finishHeader after every field has been written.
		int writeHeader = ChatHelpers.writeHeader(dest, 20293);

		// Field 1 is announced with size 4 before its int is written.
		ChatHelpers.writeHeaderValue(dest, 1, 4);
		dest.writeInt(versionCode);

		ChatHelpers.writeParcelableList(dest, 2, items);

		ChatHelpers.finishHeader(dest, writeHeader);
	}

}
