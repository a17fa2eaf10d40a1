/*
 * A parcelable reply that holds a version, an account accessor binder, a ConnectionResult and two
 * flags. It is written field by field in a numbered safe-parcel layout and read back through
 * ResolveAccountResponseCreator. Equality looks only at the ConnectionResult and at the
 * AccountAccessor each side's binder resolves to.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ResolveAccountResponse extends SafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
    public final int version;
    public final IBinder accountAccessor;
    public final ConnectionResult connectionResult;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClient;

    public ResolveAccountResponse(int i, IBinder iBinder, ConnectionResult connectionResult, boolean z, boolean z2) {
        this.version = i;
        this.accountAccessor = iBinder;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = z;
        this.fromCrossClient = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolveAccountResponse)) {
            return false;
        }
        ResolveAccountResponse resolveAccountResponse = (ResolveAccountResponse) obj;
        // Different connection results return false before any binder is resolved.
        if (this.connectionResult.equals(resolveAccountResponse.connectionResult)) {
            AccountAccessor otherAccessor = null;
            IBinder iBinder = this.accountAccessor;
            AccountAccessor thisAccessor;
            // A null binder resolves to a null accessor.
            if (iBinder == null) {
                thisAccessor = null;
            } else {
                int id = AccountAccessor.Stub.ID;
                // queryLocalInterface returns the registered object when the binder lives in this
                // process and was attached under this descriptor. For a remote binder it gives no
                // local object, so the binder is wrapped in an AccountAccessorProxy instead.
                IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                if (localInterface instanceof AccountAccessor) {
                    thisAccessor = (AccountAccessor) localInterface;
                } else {
                    thisAccessor = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
                }
            }
            IBinder iBinder2 = resolveAccountResponse.accountAccessor;
            if (iBinder2 != null) {
                int id = AccountAccessor.Stub.ID;
                IInterface localInterface2 = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                if (localInterface2 instanceof AccountAccessor) {
                    otherAccessor = (AccountAccessor) localInterface2;
                } else {
                    otherAccessor = new AccountAccessorProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor");
                }
            }
            // Remote sides are compared through AccountAccessorProxy objects created here, so the
            // result depends on how ObjectUtils.equal treats those proxies.
            if (ObjectUtils.equal(thisAccessor, otherAccessor)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from writeHeader must go to finishHeader after the last field, so every field
        // write stays between these two calls.
        int header = ChatHelpers.writeHeader(parcel, 20293);
        ChatHelpers.writeHeaderValue(parcel, 1, 4);
        parcel.writeInt(this.version);
        // Fields are numbered 1 to 5 in declaration order, and ResolveAccountResponseCreator
        // depends on these numbers when it reads them back.
        ChatHelpers.writeBinder(parcel, 2, this.accountAccessor);
        ChatHelpers.writeParcelable(parcel, 3, this.connectionResult, i);
        ChatHelpers.writeHeaderValue(parcel, 4, 4);
        // Booleans are written as the int 1 or 0.
        parcel.writeInt(this.saveDefaultAccount ? 1 : 0);
        ChatHelpers.writeHeaderValue(parcel, 5, 4);
        parcel.writeInt(this.fromCrossClient ? 1 : 0);
        ChatHelpers.finishHeader(parcel, header);
    }
}
