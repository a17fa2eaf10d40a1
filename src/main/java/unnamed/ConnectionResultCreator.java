/*
 * Rebuilds a ConnectionResult from a SafeParcel-formatted Parcel by reading tagged fields until
 * the object's recorded end, then passes the version, status, pending intent and message to the
 * constructor.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        int statusCode = 0;
        int versionCode = 0;
        String message = null;
        // Fields may arrive in any order, and absent ones keep their defaults: 0 for the ints and
        // null for the intent and the message.
        while (parcel.dataPosition() < end) {
            int readHeader = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readHeader) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
                    break;
                case 4:
                    message = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Unknown field ids are skipped by their encoded size, so extra fields do not
                    // break parsing.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionResult(versionCode, statusCode, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array is typed ConnectionResult[] so that it matches the objects createFromParcel
        // builds.
        return new ConnectionResult[i];
    }
}
