/*
 * Composable that builds a WebView, clears its cookies and blocks file access, content access and
 * mixed content. It then wires in the given clients and a JavaScript bridge before loading the
 * start URL.
 */
package unnamed

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import java.net.URL

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ListeningWebView(
    startUrl: URL,
    script: String,
    webClient: WebAuthBridge,
    onJavaInterfacePost: (String) -> Unit,
    modifier: Modifier = Modifier,
    client: WebChromeClient = WebChromeClient(),
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                val cookieManager = CookieManager.getInstance()
                // Clearing runs asynchronously and its result is ignored, so the first load may
                // begin before the cookies are gone.
                cookieManager.removeAllCookies { }
                settings.apply {
                    javaScriptEnabled = true
                    allowFileAccess = false
                    domStorageEnabled = true
                    allowContentAccess = false
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
                webChromeClient = client
                webViewClient = webClient
                // Page scripts reach onJavaInterfacePost through a JavaScript object named
                // android, backed by JavascriptCallbackBridge.
                addJavascriptInterface(
                    JavascriptCallbackBridge(onJavaInterfacePost),
                    "android",
                )
                loadUrl(startUrl.toString())
            }
        },
        modifier = modifier,
    )
}
