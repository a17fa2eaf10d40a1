/*
 * Reports internet connectivity in two ways: a shared flow fed by a default-network callback, and
 * a one-off check of the active network. Both use one lazily fetched ConnectivityManager. If that
 * manager is null, the flow emits nothing and the check reports NotConnected.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

class NetworkConnectivityChecker(private val context: Context) {

    private val connectivityManagerLazy = lazy {
        context.getSystemService(
            ConnectivityManager::class.java,
        )
    }

    @SuppressLint("MissingPermission")
    val connectivityState: SharedFlow<ConnectivityStatus> = callbackFlow {
        val callback = ConnectivityCallback(this)

        // The main-looper Handler delivers the callbacks on the main thread.
        connectivityManagerLazy.value?.registerDefaultNetworkCallback(
            callback,
            Handler(Looper.getMainLooper())
        )

        awaitClose {
            connectivityManagerLazy.value?.unregisterNetworkCallback(callback)
        }
    }.shareIn(
        scope = CoroutineScope(Dispatchers.IO),
        started = SharingStarted.WhileSubscribed(),
    )

    /**
     * Requires both INTERNET and VALIDATED. A network that claims internet but has not been
     * validated, such as one behind a captive portal, reports NotConnected.
     */
    fun connectivityStatus(): ConnectivityStatus {
        return if (
            connectivityManagerLazy.value?.activeNetwork?.let {
                connectivityManagerLazy.value?.getNetworkCapabilities(it)?.let {
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                }
            } == true
        ) {
            ConnectivityStatus.Connected
        } else {
            ConnectivityStatus.NotConnected
        }
    }
}
