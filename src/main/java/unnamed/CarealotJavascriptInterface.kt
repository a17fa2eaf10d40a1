package unnamed

import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class CarealotJavascriptInterface(
    private val carealot: CarealotApi,
    private val conversationRepository: ConversationRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {

    @JavascriptInterface
    fun cancelConversation(conversationId: String) {
        createScope(ioDispatcher)
            .launch {
                // The event is sent only when the conversation id resolves. An unknown id just
                // logs at debug level.
                when (conversationRepository.getConversation(conversationId)) {
                    is Result2.Success -> {
                        carealot.dispatchEvent(
                            ChatCloseRequested(ConversationEventData.Redirected)
                        )
                    }
                    is Result2.Failure -> {
                        logDebug("cancel failed")
                    }
                }
            }
    }

    @JavascriptInterface
    fun redirectToCategory(
        categoryId: Int,
        conversationId: String
    ) {
        createScope(ioDispatcher)
            .launch {
                // Same gate: the category opens only for a known conversation.
                when (conversationRepository.getConversation(conversationId)) {
                    is Result2.Success -> {
                        carealot.dispatchEvent(
                            OpenCategoryRequest(
                                categoryId = categoryId
                            )
                        )
                    }
                    is Result2.Failure -> {
                        logDebug("cancel failed")
                    }
                }
            }
    }
}
