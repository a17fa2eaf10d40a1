package unnamed

import android.webkit.ValueCallback

/**
 * Takes the manual-start button's onClick value and passes on the BankID autostart link found in
 * it (up to and including "&redirect="), or a failure when the page holds none.
 */
internal class JsResultForwarder(
    private val controller: WebViewController,
    private val onResult: JsResultCallback,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        val link = value?.let { controller.bankIdRedirectPattern.find(it)?.value }
        if (link != null) {
            onResult(kotlin.Result.success(link))
        } else {
            onResult(kotlin.Result.failure(IllegalStateException("No BankID autostart link in page result: $value")))
        }
    }
}
