package unnamed

import android.webkit.JavascriptInterface

// WebView-backed JavaScript interface for the in-chat bridge.
class ConversationBridge(
    private val chatFragment: ChatFragment
) : ChatBridge {
    // Called from the WebView JavaScript context when the user cancels the conversation.
    @JavascriptInterface
    override fun cancelConversation() {
        // JavascriptInterface methods run on a WebView background thread, and conversationId is
        // read at call time.
        chatFragment.javascriptInterface.value.cancelConversation(
            chatFragment.conversationId
        )
    }

    // Called from the WebView JavaScript context when care should be redirected to another category.
    @JavascriptInterface
    override fun redirectToCategory(categoryId: Int) {
        chatFragment.javascriptInterface.value.redirectToCategory(
            categoryId,
            chatFragment.conversationId
        )
    }
}
