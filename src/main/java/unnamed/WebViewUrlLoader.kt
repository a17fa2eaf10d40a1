/*
 * Starts loading the stored url in the given WebView, then hands it to callback without waiting
 * for the page.
 */
package unnamed

import android.webkit.WebView

class WebViewUrlLoader(
    val url: String,
    val callback: (WebView) -> Unit,
) : (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        webView.loadUrl(url)
        callback.invoke(webView)
    }
}
