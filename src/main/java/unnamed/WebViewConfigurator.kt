package unnamed

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface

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
        if ((webView.context
                .resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES &&
            MiscUtils.isFeatureEnabled("FORCE_DARK")
        ) {
            if (Build.VERSION.SDK_INT >= 29 && MiscUtils.isFeatureEnabled("ALGORITHMIC_DARKENING")) {
                val settings = webView.settings
                if (WebViewFeatureInternal.ALGORITHMIC_DARKENING.isSupported) {
                    (WebSettingsCompat.getAdapter(settings)
                        .boundaryInterface as WebSettingsBoundaryInterface).apply {
                        isAlgorithmicDarkeningAllowed = true
                    }
                } else {
                    throw WebViewFeatureInternal.unsupportedOperation()
                }
            } else {
                WebSettingsCompat.setForceDark(webView.settings)
            }
        }

        with(webView.settings) {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            allowContentAccess = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheModeOverride?.let { cacheMode = it }
        }
        webView.webChromeClient = webChrome

        webView.webViewClient =  webClient
        webView.setDownloadListener(WebViewDownloadListener(webView))
    }
}
