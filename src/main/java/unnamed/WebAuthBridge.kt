package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The listening mode's web client: each loaded page and each URL about to load go to the view
 * model's callbacks.
 */
class WebAuthBridge(
    private val onPageLoaded: (WebView, String) -> Unit,
    private val onShouldOverrideUrlLoading: (WebView, WebResourceRequest) -> Boolean,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        if (view != null && url != null) {
            onPageLoaded(view, url)
        }
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (view == null || request == null) {
            return false
        }
        return onShouldOverrideUrlLoading(view, request)
    }
}
