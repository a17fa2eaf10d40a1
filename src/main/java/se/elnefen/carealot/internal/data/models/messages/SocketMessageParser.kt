/*
 * Turns one raw socket text frame into a typed IncomingSocketMessage. The text is first read as a
 * generic JSON object so its fields can be inspected. A known top-level "event" value chooses a
 * concrete serializer, and the whole text is decoded again with it. Without a matched event, the
 * nested "message" object is decoded polymorphically as a SocketMessage. The injected Json
 * instance does all decoding, so its settings apply to every branch.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.IncomingSocketMessage
import unnamed.MessageParseException

public class SocketMessageParser(
    private val json: Json
) {
    @Throws(MessageParseException::class)
    public fun parse(socketText: String): IncomingSocketMessage {
        // Malformed JSON, or a top-level value that is not an object, fails here inside
        // kotlinx.serialization before any MessageParseException check runs.
        val message = json.decodeFromString(JsonObject.serializer(), socketText)

        // A missing or unknown "event" yields null and falls through to the "message" path. The
        // two conversation events decode an event type and wrap it, while the other branches
        // decode the message type directly.
        val eventMessage: IncomingSocketMessage? = when (message["event"]?.jsonPrimitive?.content) {
            "profile.updated" -> json.decodeFromString(ProfileUpdatedSocketMessage.serializer(), socketText)
            "profile.created" -> json.decodeFromString(ProfileCreatedSocketMessage.serializer(), socketText)
            "profile.removed" -> json.decodeFromString(ProfileDeletedSocketMessage.serializer(), socketText)
            "client.updated" -> json.decodeFromString(ClientUpdatedSocketMessage.serializer(), socketText)
            "customer_metadata.conversation.updated.patient" -> json.decodeFromString(CustomerMetadataUpdateSocketMessage.serializer(), socketText)
            "conversation.created" -> ConversationCreatedSocketMessage(
                json.decodeFromString(ConversationCreatedSocketEvent.serializer(), socketText)
            )

            "conversation.queue" -> QueueInfoSocketMessage(
                json.decodeFromString(QueueInfoSocketEvent.serializer(), socketText)
            )

            "booking.create" -> json.decodeFromString(BookingCreatedSocketMessage.serializer(), socketText)

            "booking.done" -> json.decodeFromString(BookingDoneSocketMessage.serializer(), socketText)

            "booking.cancel" -> json.decodeFromString(
                BookingCancelledSocketMessage.serializer(),
                socketText
            )

            "booking.reschedule" -> json.decodeFromString(
                BookingRescheduleSocketMessage.serializer(),
                socketText
            )

            "booking.staff_update" -> json.decodeFromString(
                BookingStaffUpdateSocketMessage.serializer(),
                socketText
            )

            "booking.reminder_short_before" -> json.decodeFromString(
                BookingReminderShortSocketMessage.serializer(),
                socketText
            )

            "booking.reminder_long_before" -> json.decodeFromString(
                BookingReminderLongSocketMessage.serializer(),
                socketText
            )

            "booking.clinic.reminder_short_before" -> json.decodeFromString(
                BookingClinicReminderShortSocketMessage.serializer(),
                socketText
            )

            "booking.clinic.reminder_long_before" -> json.decodeFromString(
                BookingClinicReminderLongSocketMessage.serializer(),
                socketText
            )

            else -> null
        }
        // A matched event wins even when a "message" field is also present.
        if (eventMessage != null) {
            return eventMessage
        }

        // Not an event: fall back to the polymorphic "message" payload keyed by its "type"
        message["message"] ?: throw MessageParseException("Tried to parse no message type")
        // If "message" is present but is not a JSON object, this cast throws ClassCastException
        // rather than MessageParseException.
        val msg = message["message"] as JsonObject
        // Only the presence of "type" is checked here; the SocketMessage serializer decides
        // whether the value names a known subclass.
        msg["type"] ?: throw MessageParseException("Message type has not provided")

        // The inner object is re-encoded to text so the polymorphic serializer can read it. For
        // example, "type": "upload.reply" selects UploadReplySocketMessage.
        return json.decodeFromString(SocketMessage.serializer(), json.encodeToString(JsonObject.serializer(), msg))
    }
}
