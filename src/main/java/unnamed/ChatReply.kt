/*
 * Defines a sealed set of chat reply payloads as data classes, so a when over ChatReply can cover
 * every variant without an else branch; each variant carries a conversationId and most also carry
 * a parentId.
 */
package unnamed

import java.time.ZonedDateTime

import se.elnefen.carealot.internal.data.service.chat.ChoiceInput
import se.elnefen.carealot.internal.data.service.chat.Medicine

sealed class ChatReply {

    /**
     * created defaults to the current time when the object is constructed, and copy keeps the
     * original value instead of refreshing it.
     */
    data class PrescriptionInputReply(
        val conversationId: String,
        val medicine: Medicine,
        val parentId: Int,
        val localId: String = "",
        val created: ZonedDateTime = ZonedDateTime.now()
    ) : ChatReply()

    data class ProfileInputReply(
        val conversationId: String,
        val profileId: String,
        val profileName: String,
        val parentId: Int,
        val localId: String = "",
    ) : ChatReply()

    data class TextInputReply(
        val conversationId: String,
        val text: String,
        val parentId: Int = 0,
        val created: ZonedDateTime = ZonedDateTime.now(),
        val localId: String = "",
    ) : ChatReply()

    /**
     * Unlike TextInputReply, both choice variants require created to be passed explicitly.
     */
    data class ChoiceInputReply(
        val conversationId: String,
        val localId: String = "",
        val choiceInput: ChoiceInput,
        val parentId: Int,
        val created: ZonedDateTime
    ) : ChatReply()

    data class MultipleChoiceInputReply(
        val conversationId: String,
        val localId: String = "",
        val choiceIds: List<String>,
        val parentId: Int,
        val created: ZonedDateTime
    ) : ChatReply()

    data class BookingReply(
        val conversationId: String,
        val parentId: Int,
        val bookingId: String,
    ) : ChatReply()

    data class UndoLastReply(val conversationId: String, val id: Int?, val parentId: Int?) : ChatReply() {
        /**
         * Builds an undo that names only the parent, leaving id null.
         */
        constructor(conversationId: String, parentId: Int) : this(conversationId, null, parentId)
    }

    /**
     * fileUploads is mutable, so copy shares the same list instance, and equals and hashCode
     * follow whatever the list holds at the time of the call.
     */
    data class UploadInputReply(
        val conversationId: String,
        val parentId: Int = 0,
        val localId: String = "",
        val fileUploads: MutableList<UploadParams> = ArrayList(),
    ) : ChatReply()

    /**
     * Only careOf and regionCode may be null; the other address parts are required.
     */
    data class AddressReply(
        val conversationId: String,
        val parentId: Int,
        val careOf: String?,
        val address: String,
        val zip: String,
        val city: String,
        val regionCode: String?
    ) : ChatReply()

    /**
     * The only variant with no parentId.
     */
    data class BookingRequestReply(
        val conversationId: String,
        val filter: String,
    ) : ChatReply()
}
