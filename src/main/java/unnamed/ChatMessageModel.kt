package unnamed

/**
 * A message as the chat screen shows it. Only the kinds the compiling callers name are here so
 * far; the other kinds the chat files name (staff, patient, booking, choice messages and more)
 * join as their files come in.
 */
sealed class ChatMessage {

    /** An image message; ChatEvent2 carries it when an upload failed. */
    class ImageMessage : ChatMessage()
}
