/*
 * Serializable socket message that carries a conversation id and its optional customer metadata as
 * an unparsed JSON object, using snake_case wire names.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import unnamed.EventMessage

@Serializable
data class CustomerMetadataUpdateSocketMessage(
	override val event: String,
	@SerialName("conversation_id")
	val conversationId: String,
	@SerialName("customer_metadata")
	val customerMetaData: JsonObject?
) : EventMessage
