/*
 * Creates the login WebView for a fragment. It clears cookies, enables JavaScript and DOM storage
 * with file access off and mixed content blocked, installs the fragment's client and a JavaScript
 * bridge, then starts authentication in the view model.
 */
package unnamed

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import se.elnefen.listing.automated.WebViewBridge

internal class WebViewFactory(
    private val fragment: BankIdLoginFragment,
) : Function1<Context, WebView> {

    override fun invoke(context: Context): WebView = WebView(context).apply {
        fragment.clearCookies {}

        settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
            domStorageEnabled = true
            allowContentAccess = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        webChromeClient = WebChromeClient()
        webViewClient = fragment.webActions
        addJavascriptInterface(
            /* object = */
            WebViewBridge(
                onListedSuccess = OpenWebViewAction(fragment, this),
                onFailure = ErrorLogger(fragment),
                activity = fragment.requireActivity()
            ),
            /* name = */ "Bridge"
        )

        // Runs last, so authentication begins only once the settings, the clients and the bridge
        // named Bridge are in place.
        fragment.viewModel
            .handleAction(AutomatedListingViewModel.Action.StartAuthentication(this))
    }
}
