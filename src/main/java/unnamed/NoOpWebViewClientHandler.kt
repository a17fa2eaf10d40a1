/*
 * Reports every WebView resource request as not handled by always returning false.
 */
package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView

object NoOpWebViewClientHandler : (WebView, WebResourceRequest) -> Boolean {
    override operator fun invoke(webView: WebView, request: WebResourceRequest): Boolean = false
}
