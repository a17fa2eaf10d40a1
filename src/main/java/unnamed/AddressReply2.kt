/*
 * Chat and booking item holding an address reply, shown with the fixed view type 21.
 */
package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.entity.Address

/**
 * The generated equals and hashCode compare all six constructor properties, including address.
 */
data class AddressReply2(
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    override val parentId: Int,
    val address: Address
): BookingItem, ChatItem {
    override val viewType: Int
        get() = 21

    /**
     * Lists every field, under the name AddressReply.
     */
    override fun toString(): String =
        "AddressReply(id=$id, conversationId=$conversationId, created=$created, createdBy=$createdBy, parentId=$parentId, address=$address)"
}
