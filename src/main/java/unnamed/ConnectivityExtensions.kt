package unnamed

import android.net.ConnectivityManager
import android.net.Network
import androidx.annotation.RequiresApi

/**
 * Returns the currently active default network, or null if there is none.
 */
@RequiresApi(23)
public fun ConnectivityManager.currentActiveNetwork(): Network? = activeNetwork
