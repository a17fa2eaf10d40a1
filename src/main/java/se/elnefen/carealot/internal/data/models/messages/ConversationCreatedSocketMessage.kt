/*
 * Turns a conversation-created socket event into a serializable message by copying the event's
 * conversation fields into flat properties and a ConversationData snapshot. Every derived field is
 * computed once, at construction, from the constructor's event. Equality, hashing and the string
 * form depend on the event alone.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import se.elnefen.carealot.internal.data.models.ConversationMetadata
import se.elnefen.carealot.internal.data.models.chat.ConversationData

@Serializable @SerialName("conversation.created")
class ConversationCreatedSocketMessage(
	val event : ConversationCreatedSocketEvent
) : SocketMessage {
	/**
	 * This property is mutable and is left out of equals and hashCode, so two messages with
	 * different ids but equal events compare equal.
	 */
	var id : Int = 0
	@Contextual
	val created : ZonedDateTime = event.conversation.created
	@SerialName("created_by_id")
	val createdById : String = event.conversation.createdById
	@SerialName("conversation_id")
	val conversationId : String = event.conversation.id
	/**
	 * Null assigned staff and session ids become empty strings, and the raw metadata string goes
	 * through parseMetadata.
	 */
	val data : ConversationData = ConversationData(
		id = event.conversation.id,
		state = event.conversation.state,
		snoozedUntil = event.conversation.snoozedUntil,
		created = event.conversation.created,
		createdById = event.conversation.createdById,
		patientId = event.conversation.patientId,
		assignedStaffId = event.conversation.assignedStaffId ?: "",
		categoryId = event.conversation.categoryId,
		callState = event.conversation.callState,
		sessionId = event.conversation.sessionId ?: "",
		metadata = parseMetadata(event.conversation.metadata),
		customerMetadata = event.conversation.customerMetadata,
	)

	companion object {
		// Parses the metadata JSON, falling back to empty metadata when it can't be read.
		private fun parseMetadata(metadata : String) : ConversationMetadata {
			// Any failure while decoding, such as malformed JSON, yields metadata with all four
			// fields null instead of throwing.
			return runCatching {
				Json.decodeFromString(ConversationMetadata.serializer(), metadata)
			}.getOrDefault(ConversationMetadata(null, null, null, null))
		}
	}

	override fun equals(other : Any?) : Boolean {
		if(this === other) return true
		if(other !is ConversationCreatedSocketMessage) return false
		if(this.event != other.event) return false
		return true
	}

	override fun hashCode() : Int = this.event.hashCode()

	override fun toString() : String =
		"ConversationCreatedSocketMessage(event=$event)"
}
