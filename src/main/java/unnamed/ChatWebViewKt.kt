/*
 * Embeds a WebView in Compose that fills its parent and runs JavaScript. It sends file-chooser
 * requests to the caller through PwWebChromeClient and exposes QwJavascriptInterface to page
 * scripts as CarealotSDKAndroid, which forwards cancel and category selection.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ChatWebView(
    url: String,
    onShowFileChooser: (ValueCallback<Array<Uri>>) -> Unit,
    onRedirectToCategory: (Int) -> Unit,
    onCancelConversation: () -> Unit,
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                settings.javaScriptEnabled = true
                webChromeClient = PwWebChromeClient(
                    onShareFile = onShowFileChooser
                )
                addJavascriptInterface(
                    QwJavascriptInterface(
                        onCancel = onCancelConversation,
                        onSelectCategory = onRedirectToCategory
                    ),
                    "CarealotSDKAndroid"
                )
                // The factory runs once, but update calls loadUrl again on each recomposition, so
                // a changed url reaches this view; callbacks keep their first-composition values.
                loadUrl(url)
            }
        },
        update = {
            it.loadUrl(url)
        }
    )
}
