/*
 * Turns default-network callbacks into ConnectivityStatus values on a coroutine producer. trySend
 * never suspends the callback thread, and a value the channel cannot take is not sent.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

class ConnectivityCallback(private val producerScope: ProducerScope<ConnectivityStatus>) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        producerScope.trySend(ConnectivityStatus.Connected)
    }

    override fun onLost(network: Network) {
        producerScope.trySend(ConnectivityStatus.NotConnected)
    }
}
