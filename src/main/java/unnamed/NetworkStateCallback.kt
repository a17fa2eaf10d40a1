/*
 * Turns system network callbacks into onOpen and onClose on the holder's current listener, and
 * does nothing when no listener is set.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network

internal class NetworkStateCallback(
    private val holder: ContextListenerHolder
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        holder.listener?.onOpen()
    }

    override fun onLost(network: Network) {
        holder.listener?.onClose()
    }

}
