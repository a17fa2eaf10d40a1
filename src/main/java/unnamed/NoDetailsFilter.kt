package unnamed

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * The web screen's chrome client (WebViewFactory3 hands it to WebViewConfigurator.configure): it
 * keeps the screen's loading state, true while the page loads and false once it is fully loaded.
 */
class NoDetailsFilter(private val enabledState: MutableState<Boolean>) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        enabledState.value = newProgress < 100
    }
}
