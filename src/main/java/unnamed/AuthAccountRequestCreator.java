/*
 * Rebuilds an AuthAccountRequest from a SafeParcel-formatted parcel. validateObjectHeader gives
 * the end offset, and the loop reads one field header at a time and dispatches on the field id.
 * Fields that are absent keep their defaults of 0 or null. ensureAtEnd then checks that the reads
 * stopped exactly at the object's end.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthAccountRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AuthAccountRequest[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is an absolute parcel offset, not a length, which is why the loop
        // compares it with dataPosition.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Account account = null;
        GoogleSignInAccount signInAccount = null;
        int requestCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    requestCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                // Unrecognised field ids are skipped by the size in their header, so a parcel that
                // carries extra fields still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reads overran or fell short of the end offset, which guards against a
        // misread field length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the request code third and the sign-in account fourth, matching
        // the field ids 3 and 4 rather than the order of the local declarations.
        return new AuthAccountRequest(versionCode, account, requestCode, signInAccount);
    }
}
