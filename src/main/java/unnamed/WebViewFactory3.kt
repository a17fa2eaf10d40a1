/*
 * Builds a WebView from a Context: a present configurator gets the view, the given client or a new
 * BaseWebViewClient for the hosting activity, a NoDetailsFilter bound to enabledState, and
 * rendererId as cache mode override; outside edit mode the cache is then cleared per clearCache,
 * and onCreated receives the finished view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewFactory3(
    val configurator: WebViewConfigurator?,
    val webViewClient: BaseWebViewClient?,
    val rendererId: Int?,
    val clearCache: Boolean,
    val onCreated: (WebView) -> Unit,
    val enabledState: MutableState<Boolean>,
) : (Context) -> WebView {

    override fun invoke(context: Context) = WebView(context).apply {
        configurator?.let {
            val client = this@WebViewFactory3.webViewClient ?: run {
                // Unwrap the context until the hosting activity is reached.
                var base: Context = context
                while (base !is Activity && base is ContextWrapper) {
                    base = base.baseContext
                }
                // Throws NullPointerException when no Activity is in the wrapper chain.
                BaseWebViewClient(activity = (base as? Activity)!!)
            }

            it.configure(
                webView = this,
                webClient = client,
                webChrome = NoDetailsFilter(enabledState = enabledState),
                cacheModeOverride = rendererId,
            )
        }

        // isInEditMode is true in layout previews, where clearing is skipped.
        if (!isInEditMode) {
            clearCache(clearCache)
            if (clearCache) {
                clearHistory()
            }
        }

        onCreated(this)
    }
}
