/*
 * Holds an immutable prescription reply that serves as both a BookingItem and a ChatItem and
 * carries a Medicine. Value equality is written by hand. equals and hashCode use the same six
 * properties, so equal instances always produce equal hashes.
 */
package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.chat.Medicine

class PrescriptionReply2(
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    override val parentId: Int,
    val medicine: Medicine,
) : BookingItem, ChatItem {
    /**
     * Every instance reports view type 10, whatever its contents.
     */
    override val viewType: Int
        get() = 10

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another PrescriptionReply2 can be equal; subclasses or other ChatItem types return
        // false.
        if (other !is PrescriptionReply2) return false

        if (id != other.id) return false
        if (conversationId != other.conversationId) return false
        if (created != other.created) return false
        if (createdBy != other.createdBy) return false
        if (parentId != other.parentId) return false
        if (medicine != other.medicine) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the six properties with the usual multiply-by-31 scheme; the two Int ids are
        // added directly.
        var result = id
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + parentId
        result = 31 * result + medicine.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label is ViewPrescriptionReply, followed by all six properties in
        // declaration order.
        return "ViewPrescriptionReply(" +
                "id=$id, " +
                "conversationId=$conversationId, " +
                "created=$created, " +
                "createdBy=$createdBy, " +
                "parentId=$parentId, " +
                "medicine=$medicine)"
    }
}
