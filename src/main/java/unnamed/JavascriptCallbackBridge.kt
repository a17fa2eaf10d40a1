package unnamed

import android.webkit.JavascriptInterface

/**
 * The object that the listening page's script reaches as "android": each string it posts goes to
 * the callback (the view model's JavaScriptInterfaceUpdate).
 */
class JavascriptCallbackBridge(
    private val onPost: (String) -> Unit,
) {
    @JavascriptInterface
    fun postMessage(message: String) {
        onPost(message)
    }
}
