package unnamed

import com.appsflyer.attribution.AppsFlyerRequestListener

/**
 * Reports the outcome of AppsFlyer's start request for the given initializer.
 */
class StartRequestListener(val initializer: AppsFlyerInitializer) : AppsFlyerRequestListener {
    override fun onSuccess() {
        Logger.log("AppsFlyer started")
    }

    override fun onError(code: Int, message: String) {
        Logger.log("AppsFlyer start failed: $code $message")
    }
}
