package unnamed

import java.io.IOException

/**
 * The SDK's answer to opening a conversation: the conversation, or the error with the texts its
 * dialog shows and the code callers branch on (closed business hours, no connection).
 */
sealed class ConversationOutcome {

    data class Conversation(val conversationId: String, val isNew: Boolean) : ConversationOutcome()

    data class Error(
        val title: UiText,
        val description: UiText,
        val errorCode: ErrorCode,
    ) : ConversationOutcome() {

        companion object {
            /** The texts are the ones ErrorMapper gives the failure; the code follows the server's error code. */
            fun from(error: Throwable): Error {
                val dialog = ErrorMapper().map(error)
                val code = when {
                    error is ServerError && error.errorCode == "business_hours.closed" -> ErrorCode.CLOSED_BUSINESS_HOURS
                    error is IOException -> ErrorCode.IO_EXCEPTION
                    else -> ErrorCode.OTHER
                }
                return Error(dialog.title, dialog.description, code)
            }
        }
    }

    enum class ErrorCode {
        CLOSED_BUSINESS_HOURS,
        IO_EXCEPTION,
        OTHER,
    }
}
