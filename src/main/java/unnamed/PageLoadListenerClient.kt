/*
 * Forwards WebView page loads and navigations to supplied callbacks and sends URLs with a non-web
 * scheme to a separate handler.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PageLoadListenerClient(
    private val onPageLoaded: (WebView, String) -> Unit,
    private val onUrlLoading: (WebView, WebResourceRequest) -> Boolean,
    private val onAppSchema: (WebView, Uri) -> Unit
) : WebViewClient() {

    private companion object {
        val webSchemes = listOf("http", "https")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // A call with a null view or URL returns early, skipping both the callback and the super
        // call.
        if (url == null || view == null) {
            return
        }

        onPageLoaded(view, url)

        return super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (view == null || request == null || request.url?.scheme == null) {
            return false
        }

        var handled: Boolean

        // A non-empty scheme other than http or https, such as mailto, goes to onAppSchema and
        // counts as handled. Otherwise onUrlLoading decides, and if it declines, the default
        // WebViewClient answer is used.
        if (request.url.scheme!!.isNotEmpty() && !webSchemes.contains(request.url.scheme)) {
            onAppSchema.invoke(view, request.url)
            handled = true
        } else {
            handled = onUrlLoading(view, request)
        }

        if (!handled) {
            handled = super.shouldOverrideUrlLoading(view, request)
        }

        return handled
    }
}
