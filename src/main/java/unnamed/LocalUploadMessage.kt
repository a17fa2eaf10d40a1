/*
 * Represents an upload message created locally, as a SelectableItem that carries upload
 * parameters, a mutable download URL, an attachment key and a failure flag.
 */
package unnamed

import java.time.ZonedDateTime

data class LocalUploadMessage(
    val parentId: Int,
    val upload: UploadParams,
    var downloadUrl: String? = null,
    var attachmentKey: String? = null,
    override val localId: String,
    override val conversationId: String,
    override var sendingFailed: Boolean = false,
    override val created: ZonedDateTime,
    override val createdBy: String = "",
    override var isDateShown: Boolean = false
) : SelectableItem() {
    /**
     * Every instance reports view type 16.
     */
    override val viewType: Int = 16
}
