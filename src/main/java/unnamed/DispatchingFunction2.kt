/*
 * A two-argument function whose branch is picked by kind; each branch reads only the second
 * argument and the delegate.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

class Function2Chain(
    private val kind: Int,
    private val delegate: Any?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                val longValue = (p2 as Number).toLong()
                // Returns the number as a Long when SelectOnInstances accepts it for the delegate,
                // otherwise null; e.g. a rejected 5 gives null.
                if (SelectOnInstances.accepts(delegate as SelectOnInstance, longValue)) longValue else null
            }
            else -> {
                val configIds = (p2 as ConfigSelection).configIds
                val collection = delegate as ElementCollection
                // The checked RemoteException is rethrown as the unchecked RuntimeRemoteException;
                // on success the branch yields Unit.
                try {
                    collection.List.registerOrNull(configIds)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
        }
}
