package unnamed

import android.webkit.WebView
import kotlin.jvm.internal.Lambda

/**
 * Loads the url of [uiState] into the WebView and then hands the WebView to [onWebViewReady]
 */
class WebViewLoader(
    val uiState: TermsViewModel.UiState,
    val onWebViewReady: (WebView) -> Unit,
) : Lambda<Unit>(1), (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        // Loading starts before the callback, so onWebViewReady receives a WebView already loading
        // the url.
        webView.loadUrl(uiState.urlToLoad)
        onWebViewReady(webView)
    }
}
