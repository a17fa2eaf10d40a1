/*
 * Tracks the device's default network and pushes each new NetworkInfo snapshot to an asynchronous
 * writer. register subscribes this object as the default-network callback, then seeds the state
 * once from the currently active network. After that, onCapabilitiesChanged and onLost replace the
 * shared networkInfo field and write it. getConfig returns that latest snapshot, and unregister
 * removes the callback; failures caught in either method are logged to the user target rather than
 * rethrown.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.context.NetworkInfo
import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.datadog.android.api.context.NetworkInfo.Connectivity.NETWORK_BLUETOOTH
import com.datadog.android.api.context.NetworkInfo.Connectivity.NETWORK_CELLULAR
import com.datadog.android.api.context.NetworkInfo.Connectivity.NETWORK_ETHERNET
import com.datadog.android.api.context.NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED
import com.datadog.android.api.context.NetworkInfo.Connectivity.NETWORK_OTHER
import com.datadog.android.api.context.NetworkInfo.Connectivity.NETWORK_WIFI

/**
 * registerDefaultNetworkCallback, used in register, exists only from API 24 (N) onward.
 */
@TargetApi(Build.VERSION_CODES.N)
internal class NetworkStatusMonitor(
    private val dataWriter: AsyncDataWriter<NetworkInfo>,
    private val internalLogger: InternalLogger
) :
    ConnectivityManager.NetworkCallback(),
    StartupInitializer {

    /**
     * Read in onCapabilitiesChanged so that signal strength is only queried on API 29 (Q) and
     * later.
     */
    private val buildSdkVersionProvider: SdkVersionProvider = SdkVersionProvider.Provider.fromBuild
    /**
     * Latest snapshot, returned by getConfig. It stays at a default NetworkInfo() until register
     * fails or a callback arrives, and each update replaces the whole object.
     */
    private var networkInfo: NetworkInfo = NetworkInfo()

    // region StartupInitializer

    override fun unregister(context: Context) {
        // The safe cast yields null when the service is missing or of another type; the method
        // then logs and returns without touching the callback.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as? ConnectivityManager
        if (connectivityManager == null) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                UnregisterErrorMessage
            )
            return
        }

        try {
            // If the system rejects the removal, the exception is logged below instead of escaping
            // to the caller.
            connectivityManager.unregisterNetworkCallback(this)
        } catch (e: SecurityException) {
            // SecurityException is a RuntimeException, so its catch must come before the broader
            // one or it would never be reached.
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                UnregisterSecurityMessage,
                e
            )
        } catch (e: RuntimeException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                UnregisterRuntimeMessage,
                e
            )
        }
    }

    // endregion

    fun register(context: Context) {
        // Without the service no callback is registered and networkInfo keeps its current value.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as? ConnectivityManager
        if (connectivityManager == null) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                RegisterMessage
            )
            return
        }

        try {
            connectivityManager.registerDefaultNetworkCallback(this)
            // Seeds the state right away so getConfig and the writer don't wait for the first
            // callback.
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // If there is no active network or no capabilities for it, nothing is written here and
            // the state stays as it was.
            if (activeNetwork != null && networkCapabilities != null) {
                onCapabilitiesChanged(activeNetwork, networkCapabilities)
            }
        } catch (e: SecurityException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                RegisterSecurityMessage,
                e
            )
            // On failure the state falls back to NETWORK_OTHER and is written, so downstream still
            // receives a value.
            networkInfo = NetworkInfo(connectivity = NETWORK_OTHER)
            dataWriter.write(networkInfo)
        } catch (e: Exception) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                RegisterExceptionMessage,
                e
            )
            networkInfo = NetworkInfo(connectivity = NETWORK_OTHER)
            dataWriter.write(networkInfo)
        }
    }

    override fun getConfig(): NetworkInfo {
        return networkInfo
    }

    // region Connectivity Callback

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // The first matching transport wins, in the order Wi-Fi, Ethernet, cellular, Bluetooth;
        // for example, a network reporting both Wi-Fi and cellular becomes NETWORK_WIFI.
        val newNetworkType = when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                NETWORK_WIFI

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                NETWORK_ETHERNET

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                NETWORK_CELLULAR

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ->
                NETWORK_BLUETOOTH

            else -> NETWORK_OTHER
        }

        // Non-positive bandwidth becomes null: 0 kbps gives null, while 5000 kbps gives 5000L.
        val upstreamBandwidth =
            networkCapabilities.linkUpstreamBandwidthKbps.takeIf { it > 0 }?.toLong()
        val downstreamBandwidth =
            networkCapabilities.linkDownstreamBandwidthKbps.takeIf { it > 0 }?.toLong()
        // signalStrength is only available from API 29, and the unspecified sentinel also maps to
        // null.
        val strength =
            if (buildSdkVersionProvider.sdkVersion >= Build.VERSION_CODES.Q &&
                networkCapabilities.signalStrength != NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED
            ) {
                networkCapabilities.signalStrength.toLong()
            } else {
                null
            }

        // A fresh object is built each time, so any NetworkInfo fields not passed here take their
        // constructor defaults.
        networkInfo =
            NetworkInfo(
                connectivity = newNetworkType,
                upKbps = upstreamBandwidth,
                downKbps = downstreamBandwidth,
                strength = strength
            )
        // Every callback writes, even when the values equal the previous snapshot.
        dataWriter.write(networkInfo)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Losing the network drops bandwidth and strength along with setting
        // NETWORK_NOT_CONNECTED.
        networkInfo = NetworkInfo(connectivity = NETWORK_NOT_CONNECTED)
        dataWriter.write(networkInfo)
    }

    // endregion
}
