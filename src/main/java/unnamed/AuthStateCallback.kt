package unnamed

import android.webkit.ValueCallback
import android.webkit.WebView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

/**
 * Result of the BankID link script on a portal page. A page with no BankID login link (the script
 * fails, so the value is null) is taken as signed in; otherwise the link's path is passed on for
 * authentication.
 */
class AuthStateCallback(
    private val client: AuthWebViewClient,
    private val view: WebView,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        val link = value
            ?.let { runCatching { Json.parseToJsonElement(it) }.getOrNull() }
            ?.let { (it as? JsonPrimitive)?.takeIf { primitive -> primitive.isString }?.content }
        if (link.isNullOrEmpty()) {
            client.onAuthorized(view)
        } else {
            client.onUnauthorized(view, link)
        }
    }
}
