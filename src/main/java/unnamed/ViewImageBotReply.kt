/*
 * A parcelable chat entry for an image bot reply. Its label is the upload's key, or null when
 * there is no upload. The fixed viewType is left out of the parcel and restored by its
 * initializer.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import se.elnefen.carealot.internal.data.service.chat.UploadImage

@Parcelize
data class ViewImageBotReply(
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    val upload: UploadImage?,
    override var isDateShown: Boolean,
    override val parentId: Int,
    override var undoFailed: Boolean,
) : UuidEntity(),
    ChatItem,
    ExpandableItem,
    BotReplyItem {
    override val label: String?
        get() = upload?.key

    @IgnoredOnParcel
    override val viewType: Int = 16
}
