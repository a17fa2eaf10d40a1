package unnamed

import android.webkit.JavascriptInterface

/**
 * The chat page's bridge: cancelling the conversation or choosing a category.
 */
class QwJavascriptInterface(
    private val onCancel: () -> Unit,
    private val onSelectCategory: (Int) -> Unit,
) : ChatBridge {
    @JavascriptInterface
    override fun cancelConversation() {
        onCancel()
    }

    @JavascriptInterface
    override fun redirectToCategory(categoryId: Int) {
        onSelectCategory(categoryId)
    }
}
