package unnamed

import kotlinx.parcelize.Parcelize

/** An image of a conversation on the server, by its attachment key. */
@Parcelize
data class ViewableAttachment(val conversationId: String, val attachmentKey: String) : FullscreenableImage {
    override val key: String get() = attachmentKey
}
