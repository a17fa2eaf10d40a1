package unnamed

/**
 * The chat SDK's content hooks: message text and file bytes pass through here on their way to and
 * from the server. The host app hands no processing in (CarealotImpl.platformBindings stays
 * unset), so content passes through unchanged.
 */
class ContentProcessor {
    fun processIncomingText(isBot: Boolean, messageId: Int, conversationId: String, text: String): Result2<String> =
        Result2.Success(text)

    fun processOutgoingText(conversationId: String, text: String): Result2<String> = Result2.Success(text)

    fun processOutgoingBytes(conversationId: String, bytes: ByteArray): Result2<ByteArray> = Result2.Success(bytes)

    fun processIncomingBytes(conversationId: String, bytes: ByteArray): Result2<ByteArray> = Result2.Success(bytes)
}
