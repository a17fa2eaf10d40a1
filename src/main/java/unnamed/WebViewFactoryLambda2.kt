/*
 * Builds a WebView with JavaScript enabled and the given client, then loads the Authentication
 * category's URL.
 */
package unnamed

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import kotlin.jvm.functions.Function1

class WebViewFactoryLambda2(
    private val webClient: PageLoadListenerClient
) : Function1<Context, WebView> {
    override fun invoke(it: Context) = WebView(it).apply {
        settings.javaScriptEnabled = true
        webChromeClient = WebChromeClient()
        // The client is set before loadUrl, so it receives callbacks for that first page load.
        webViewClient = webClient
        loadUrl(JournalCategory.Authentication.url)
    }
}
