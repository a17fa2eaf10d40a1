package unnamed

import android.os.IBinder
import android.os.Parcel
import androidx.room.IMultiInstanceInvalidationCallback

/**
 * Caller side of a remote invalidation callback: each call is written to a parcel and sent one-way
 * through [remote].
 */
class CallbackProxy : IMultiInstanceInvalidationCallback {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote

    override fun onInvalidation(tables: Array<out String>) {
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken(IMultiInstanceInvalidationCallback.DESCRIPTOR)
            data.writeStringArray(tables)
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
