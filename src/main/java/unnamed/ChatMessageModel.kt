package unnamed

import java.time.ZonedDateTime

/**
 * A message as the chat screen shows it. Only the kinds the compiling callers name are here so
 * far; the other kinds the chat files name (staff, patient, booking, choice messages and more)
 * join as their files come in.
 */
sealed class ChatMessage {

    /** An image message; ChatEvent2 carries it when an upload failed. */
    class ImageMessage : ChatMessage()

    /** A skipped upload of the patient; undoing it names the parent message. */
    class PatientUploadSkipMessage(val parentId: Int) : ChatMessage()

    /** A multiple-choice question; a reply names its parent message and its creation time. */
    class MultipleChoiceMessage(val parentId: Int, val created: ZonedDateTime) : ChatMessage()

    /** A single-choice question; a reply carries its creation time. */
    class ChoiceMessage(val created: ZonedDateTime) : ChatMessage()
}
