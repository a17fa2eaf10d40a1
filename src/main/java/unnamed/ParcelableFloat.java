/*
 * Float snapshot state that can be written to and restored from a Parcel as a single float.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

@SuppressLint({"BanParcelableUsage"})
public final class ParcelableFloat extends SnapshotFloatState implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<ParcelableFloat> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ParcelableFloat(parcel.readFloat());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ParcelableFloat[size];
        }
    };

    public ParcelableFloat(float value) {
        SnapshotFloatState.FloatRecord record = new SnapshotFloatState.FloatRecord(value);
        // Inside a snapshot, keep a second record that is visible to every snapshot.
        if (Snapshots.threadSnapshot.get() != null) {
            SnapshotRecord preexisting = new SnapshotFloatState.FloatRecord(value);
            // The extra record is chained behind the first, and both start with the same value.
            preexisting.snapshotId = 1;
            record.next = preexisting;
        }
        firstStateRecord = record;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because only a plain float is written.
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeFloat(this.getValue());
    }
}
