package unnamed

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * Creates the [WebView] for an AndroidView from the given [Context].
 *
 * @property navigator A [AppointmentsViewModel.UiState] instance handed to the web view client.
 * @property clientHelper A [WebViewConfigurator] instance used to set up the web view client and
 * the chrome client of the created [WebView] instance, if present.
 * @property visibilityFlow A [MutableState] instance handed to the [ProgressTrackingChromeClient].
 * @property onDismiss The function handed to the web view client as its dismiss callback.
 * @property onWebViewCreated The function to invoke when the WebView is created.
 * @property onUrlChanged The function handed to the web view client as its URL change callback.
 */
class AppointmentWebViewFactory(
    val navigator: AppointmentsViewModel.UiState,
    val clientHelper: WebViewConfigurator?,
    val visibilityFlow: MutableState<Boolean>,
    val onDismiss: () -> Unit,
    val onWebViewCreated: (WebView) -> Unit,
    val onUrlChanged: (String?) -> Unit,
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        val webView = WebView(context)
        // Throws a NullPointerException if findActivity returns null; the web view client is built
        // with the activity.
        val activity = context.findActivity()!!

        // With no configurator, the WebView gets neither client, but it is still passed to
        // onWebViewCreated and returned.
        clientHelper?.run {
            this.configure(
                webView = webView,
                webViewClient = UrlInterceptingWebViewClient(
                    navigator = navigator,
                    onUrlChanged = onUrlChanged,
                    onDismissed = onDismiss,
                    activity = activity,
                ),
                webChromeClient = ProgressTrackingChromeClient(
                    visibilityFlow = visibilityFlow,
                )
            )
        }

        // Called after configure, so the callback receives a WebView whose clients are already
        // attached.
        onWebViewCreated(webView)
        return webView
    }
}
