/*
 * Server-side Binder stub for Room's multi-instance invalidation service. onTransact checks the
 * interface token, reads each call's arguments from the parcel, and turns incoming binders into
 * callback objects: local ones are used directly and remote ones are wrapped in CallbackProxy. It
 * then forwards registerCallback, unregisterCallback and broadcastInvalidation to the subclass,
 * cast to IMultiInstanceInvalidationService. The companion holds the descriptor and transaction
 * codes, which must match what the calling side writes.
 */
package unnamed

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.IMultiInstanceInvalidationService

/**
 * Subclasses must also implement IMultiInstanceInvalidationService, because every call is
 * dispatched through that cast.
 */
abstract class MultiInstanceInvalidationStub : Binder(), IInterface {
    final override fun asBinder(): IBinder = this

    public final override fun onTransact(
        code: Int,
        data: Parcel,
        reply: Parcel?,
        flags: Int
    ): Boolean {
        // Each code in the user call range must carry this descriptor as its token, and
        // enforceInterface throws on a mismatch. INTERFACE_TRANSACTION lies outside the range, so
        // it is answered without the check.
        if (code in TRANSACTION_FIRST..TRANSACTION_LAST) data.enforceInterface(DESCRIPTOR)
        if (code == IBinder.INTERFACE_TRANSACTION) {
            // Answers an interface query with the descriptor. This requires a non-null reply
            // parcel.
            reply!!.writeString(DESCRIPTOR)
            return true
        } else {
            when (code) {
                TRANSACTION_registerCallback -> {
                    // Arguments are read in the order the caller wrote them: the callback binder
                    // first, then the package name.
                    val binder = data.readStrongBinder()
                    var callback: IMultiInstanceInvalidationCallback? = null
                    if (binder != null) {
                        val local = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback")
                        if (local is IMultiInstanceInvalidationCallback) {
                            callback = local
                        } else {
                            // A remote callback is wrapped in a proxy around its binder
                            val proxy = CallbackProxy()
                            proxy.remote = binder
                            callback = proxy
                        }
                    }
                    val packageName = data.readString()
                    // A null binder or package name makes the non-null assertion throw before the
                    // service is called.
                    val result = (this as IMultiInstanceInvalidationService)
                        .registerCallback(callback!!, packageName!!)
                    reply!!.writeNoException()
                    // The int returned by registerCallback is written back after the no-exception
                    // marker.
                    reply.writeInt(result)
                    return true
                }
                TRANSACTION_unregisterCallback -> {
                    val binder = data.readStrongBinder()
                    var callback: IMultiInstanceInvalidationCallback? = null
                    if (binder != null) {
                        val local = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback")
                        if (local is IMultiInstanceInvalidationCallback) {
                            callback = local
                        } else {
                            val proxy = CallbackProxy()
                            proxy.remote = binder
                            callback = proxy
                        }
                    }
                    // For unregistration the second argument is an int client id rather than a
                    // package name.
                    val clientId = data.readInt()
                    (this as IMultiInstanceInvalidationService).unregisterCallback(callback!!, clientId)
                    reply!!.writeNoException()
                    return true
                }
                TRANSACTION_broadcastInvalidation -> {
                    val clientId = data.readInt()
                    val tables = data.createStringArray()
                    (this as IMultiInstanceInvalidationService).broadcastInvalidation(clientId, tables!!)
                    return true
                }
                else -> return super.onTransact(code, data, reply, flags)
            }
        }
    }

    protected companion object {
        protected const val DESCRIPTOR: String = "androidx.room.IMultiInstanceInvalidationService"

        protected const val TRANSACTION_FIRST: Int = IBinder.FIRST_CALL_TRANSACTION

        protected const val TRANSACTION_LAST: Int = IBinder.LAST_CALL_TRANSACTION

        /**
         * FIRST_CALL_TRANSACTION is 1, so codes 1 to 3 all fall inside the range where the token
         * is checked.
         */
        protected const val TRANSACTION_registerCallback: Int = 1

        protected const val TRANSACTION_unregisterCallback: Int = 2

        protected const val TRANSACTION_broadcastInvalidation: Int = 3
    }
}
