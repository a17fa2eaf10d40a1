/*
 * Holds a locally created prescription reply tied to a parent item and a conversation. It keeps
 * the medicine private and reports a fixed viewType of 10.
 */
package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.chat.Medicine

data class LocalPrescriptionReply(
    val parentId: Int,
    private val medicine: Medicine,
    override val localId: String,
    override val conversationId: String,
    override var sendingFailed: Boolean = false,
    override val created: ZonedDateTime,
    override val createdBy: String = "",
    override var isDateShown: Boolean = false,
) : SelectableItem() {
    override val viewType: Int = 10
}
