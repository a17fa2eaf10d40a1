/*
 * Models one conversation as an immutable snapshot of its identity, state, call state, messages
 * and optional staff, queue and metadata details. isBooked combines two sources to decide whether
 * the conversation counts as booked.
 */
package unnamed

import android.net.Uri
import java.time.ZonedDateTime
import kotlinx.serialization.json.JsonObject
import se.elnefen.carealot.internal.data.models.ConversationMetadata
import se.elnefen.carealot.internal.data.models.StaffProfile
import se.elnefen.carealot.internal.data.models.chat.QueueInfoInput

data class Conversation(
    val id: String,
    val createdDate: ZonedDateTime,
    val state: ConversationState,
    val patientId: String,
    val categoryId: Int,
    val categoryImageUri: Uri?,
    val callState: CallState2,
    val lastSeenId: Int,
    val messages: List<Message>,
    val staffProfile: StaffProfile? = null,
    val closedTime: ZonedDateTime? = null,
    val queueInfo: QueueInfoInput? = null,
    val metadata: ConversationMetadata?,
    val categoryName: String? = null,
    val profileId: String? = null,
    val customerMetadata: JsonObject?
) {
    /**
     * True when metadata flags an upcoming booking or the state is BOOKED. A null metadata or a
     * null flag falls through to the state check, because == true treats null as false.
     */
    fun isBooked():Boolean {
        return metadata?.isUpcomingBooking == true || state == ConversationState.BOOKED
    }
}
