/*
 * Lets page scripts in a WebView ask the chat to close or to open a category. Each call returns at
 * once and does its work on the IO dispatcher. It looks up the conversation by id and dispatches a
 * chat event only if the lookup succeeds; otherwise it logs a debug line.
 */
package unnamed

import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CarealotJavascriptInterface(
    private val carealot: CarealotApi,
    private val conversationRepository: ConversationRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {

    @JavascriptInterface
    fun cancelConversation(conversationId: String) {
        // A new scope is made per call because JavaScript-interface methods are plain functions
        // called off the main thread and cannot suspend. The launched job is not tied to any
        // lifecycle.
        CoroutineScope(ioDispatcher)
            .launch {
                when (conversationRepository.getConversation(conversationId)) {
                    is Result2.Success -> {
                        carealot.dispatchEvent(
                            ChatEvent.OnChatCloseRequested(ConversationEvent.Redirected)
                        )
                    }
                    is Result2.Failure -> {
                        CommonUtils.logDebug("cancel failed")
                    }
                }
            }
    }

    @JavascriptInterface
    fun redirectToCategory(
        categoryId: Int,
        conversationId: String
    ) {
        CoroutineScope(ioDispatcher)
            .launch {
                when (conversationRepository.getConversation(conversationId)) {
                    is Result2.Success -> {
                        carealot.dispatchEvent(
                            ChatEvent.OnOpenCategoryRequest(
                                categoryId = categoryId
                            )
                        )
                    }
                    is Result2.Failure -> {
                        CommonUtils.logDebug("cancel failed")
                    }
                }
            }
    }
}
