/*
 * Holds a locally created image message with a mutable, nullable download URL and attachment key,
 * shown as a selectable list item of view type 2.
 */
package unnamed

import java.time.ZonedDateTime

data class LocalImageMessage(
    val path: String,
    val aspectRatio: Float,
    var downloadUrl: String?,
    var attachmentKey: String?,
    override val localId: String,
    override val conversationId: String,
    override var sendingFailed: Boolean,
    override val created: ZonedDateTime,
    override val createdBy: String,
    override var isDateShown: Boolean
) : SelectableItem() {
    override val viewType: Int = 2

    fun isEnabled(): Boolean = sendingFailed
    override fun isActive(): Boolean = isDateShown
    override fun setActive(active: Boolean) {
        isDateShown = active
    }

    /**
     * setSelected and isEnabled share the sendingFailed flag, so a selected item reports itself
     * both enabled and failed.
     */
    fun setSelected(selected: Boolean) {
        sendingFailed = selected
    }
}
