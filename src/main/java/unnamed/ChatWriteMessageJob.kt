/*
 * Sends one chat text message under a random message id. It first adds a local copy, stamped with
 * the current time, to the view model's chat item collection. It then asks the repository to write
 * the message.
 */
package unnamed

import java.time.ZonedDateTime
import java.util.UUID

class ChatWriteMessageJob(
    private val chatViewModel: ChatViewModel,
    private val message: String
) {
    suspend fun run() {
        val messageId = UUID.randomUUID().toString()
        val conversationId = chatViewModel.conversationId
        val chatParams =ChatRequestParams(message,conversationId,messageId)
        val sendTime = ZonedDateTime.now()
        val localMessage = LocalChatMessage(message,messageId,conversationId,created = sendTime)
        CommonUtils.logDebug("upload: writeMessage $message")
        chatViewModel.chatItemCollection.addLocalImage(localMessage)

        // On failure the error is reported; a SendFailure also flags the local message with its
        // localId.
        chatViewModel.chatRepository.writeTextMessage(chatParams) { exception: Throwable ->
            // Log the error with the chat view model's business hours service
            chatViewModel.businessHoursService.reporter.report(exception)

            // Handle any send failure by updating the chat item collection
            if (exception is SendFailure) {
                val failedMessageId = exception.localId
                chatViewModel.chatItemCollection.updateLocalFlag(failedMessageId, true)
            }
        }
    }
}
