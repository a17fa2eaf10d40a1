/*
 * Binder base class that registers itself as the local interface for the descriptor given at
 * construction. It sends incoming transactions to handleTransaction, which subclasses override.
 * The default implementation handles nothing and returns false.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AidlStub extends Binder implements IInterface {
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215 go to Binder's own onTransact first, and if that reports them
        // handled the call ends here. Codes at or below it must carry this stub's interface token.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // enforceInterface throws if the parcel's interface token does not match the
            // descriptor, so a mismatched caller never reaches handleTransaction.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(i, parcel, parcel2);
    }

    /**
     * Subclasses read arguments from the first parcel and write replies to the second. Returning
     * false tells Binder the code was not handled.
     */
    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public AidlStub(String str) {
        attachInterface(this, str);
    }
}
