/*
 * Turns deferred deep-link data into a VIEW intent and starts it from the given context. The base
 * URI is read lazily from a string resource, and when that scheme is empty the data is only logged
 * and nothing opens. An af_dp value is opened as given unless parsing its query yields no
 * parameters. In that case, or when af_dp is missing or empty, a scheme-only URI is built carrying
 * the data entries as query parameters.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens deferred deep links, adding the received data as query parameters when needed.
 */
internal class DeferredDeepLinkHandler(
    private val context: Context,
) : DeepLinkProvider {
    /**
     * Uri.EMPTY is the marker for an undefined scheme that handleDeferredDeepLink checks before
     * doing anything else.
     */
    private val deepLinkBaseUri by lazy {
        val scheme = context.getString(R.string.deep_link_scheme)
        if (scheme.isEmpty()) {
            Uri.EMPTY
        } else {
            Uri.Builder().scheme(scheme).build()
        }
    }

    private fun buildDeepLink(data: Map<String, Any?>): Uri {
        val uri = deepLinkBaseUri.buildUpon()
        // Null values are dropped, so {a=1, b=null} adds only a=1, and each value is written with
        // toString.
        data.filterValues { it != null }.forEach { (key, value) ->
            uri.appendQueryParameter(key, value.toString())
        }
        return uri.build()
    }

    fun handleDeferredDeepLink(data: Map<String, Any?>) {
        if (Uri.EMPTY == deepLinkBaseUri) {
            Logger.log("Ignoring deferred deep link as scheme is not defined. data: $data")
            return
        }

        val deepLinkStr = data["af_dp"]?.toString()
        val deepLink = if (!deepLinkStr.isNullOrEmpty()) {
            val deepLink = Uri.parse(deepLinkStr)
            if (parseQuery(deepLink).getParameterList().isEmpty()) {
                buildDeepLink(data)
            } else {
                deepLink
            }
        } else {
            buildDeepLink(data)
        }

        val intent = Intent(Intent.ACTION_VIEW, deepLink).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
