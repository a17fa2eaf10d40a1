package unnamed

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

/**
 * Receives AppsFlyer's deep link results for the given initializer. kind tells the listener's use
 * (0: the application's subscription).
 */
class DeepLinkHandler(
    val kind: Int,
    val initializer: AppsFlyerInitializer,
) : DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        Logger.log("AppsFlyer deep link: ${result.status}")
    }
}
