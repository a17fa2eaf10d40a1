/*
 * Receives Binder transactions for a sign-in callback and turns the one carrying a sign-in
 * response into work on a handler. onTransact checks the interface token and reads the parcelables
 * that each known code carries. For code 8 it posts a SignInResultRunnable, built from the
 * SignInResponse, onto the handler of the SignInClientCallbacks that this object also is. Known
 * codes reply with no exception and unknown ones return false.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public class AccountServiceStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215 go to the Binder superclass first and skip the interface check. If
        // the superclass does not handle one, it reaches the switch, matches no case and returns
        // false.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // Every instance must also be a SignInCallbackStub, and for code 8 a
        // SignInClientCallbacks, or these casts throw ClassCastException.
        SignInCallbackStub stub = (SignInCallbackStub) this;
        switch (i) {
            case 3:
                // Parcel reads are sequential, so each case must read its values in the order the
                // sender wrote them.
                ConnectionResult connectionResult = ParcelReader.createParcelable(parcel, ConnectionResult.CREATOR);
                AuthAccountResult accountResult = ParcelReader.createParcelable(parcel, AuthAccountResult.CREATOR);
                break;
            case 4:
                Status status = ParcelReader.createParcelable(parcel, Status.CREATOR);
                break;
            case 6:
                Status status2 = ParcelReader.createParcelable(parcel, Status.CREATOR);
                break;
            case 7:
                Status status3 = ParcelReader.createParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelReader.createParcelable(parcel, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                SignInResponse signInResponse = ParcelReader.createParcelable(parcel, SignInResponse.CREATOR);
                SignInClientCallbacks callbacks = (SignInClientCallbacks) stub;
                SignInResultRunnable runnable = new SignInResultRunnable(callbacks, signInResponse);
                // The response is handled later on the handler's thread, not on the Binder thread
                // that delivered it.
                callbacks.handler.post(runnable);
                break;
            case 9:
                ConsentResult consentResult = ParcelReader.createParcelable(parcel, ConsentResult.CREATOR);
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
