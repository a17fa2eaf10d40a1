/*
 * Applies one fixed set of WebView settings, with optional dark mode and an optional cache
 * override, then attaches the given clients. It also adds a download listener built around the
 * same WebView.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

class WebViewConfigurator(
    val clientConfiguration: ClientConfiguration
) {
    @SuppressLint("SetJavaScriptEnabled")
    fun configure(
        webView: WebView,
        webClient: BaseWebViewClient,
        webChrome: WebChromeClient = WebChromeClient(),
        cacheModeOverride: Int? = null
    ) {
        // Dark rendering is changed only when the device is in night mode and the WebView supports
        // FORCE_DARK; otherwise it is left as it was.
        if ((webView.context
                .resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES &&
            WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)
        ) {
            // Algorithmic darkening is used on API 29 and above when supported; in any other case,
            // force dark is turned on instead.
            if (Build.VERSION.SDK_INT >= 29 && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, true)
            } else {
                WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
            }
        }

        with(webView.settings) {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            allowContentAccess = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // With no override, cacheMode keeps whatever value the settings already had.
            cacheModeOverride?.let { cacheMode = it }
        }
        webView.webChromeClient = webChrome

        webView.webViewClient =  webClient
        webView.setDownloadListener(WebViewDownloadListener(webView))
    }
}
