/*
 * Receives AppsFlyer attribution callbacks. Conversion data goes to the deferred deep link handler
 * only on a first, non-organic launch, and both failure callbacks are only logged.
 */
package unnamed

import com.appsflyer.AppsFlyerConversionListener

internal class DeferredAttributionListener(
    private val deferredLinkProcessor: DeferredDeepLinkHandler,
) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(data: MutableMap<String, Any>) {
        // A missing or non-Boolean flag counts as false.
        val cached = data["is_first_launch"] as? Boolean == true
        val affStatus = data["af_status"]
        if (cached && affStatus == "Non-organic") {
            deferredLinkProcessor.handleDeferredDeepLink(data)
        }
    }

    override fun onConversionDataFail(s: String) {
        Logger.log("Appsflyer onConversionDataFail: $s")
    }

    override fun onAppOpenAttribution(map: MutableMap<String, String>?) = Unit
    override fun onAttributionFailure(s: String) {
        Logger.log("Appsflyer onAttributionFailure: $s")
    }
}
