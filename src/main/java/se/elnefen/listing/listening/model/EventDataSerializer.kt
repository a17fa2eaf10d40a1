/*
 * Turns a JSON object into an EventData by reading its "event" field as an EventType and choosing
 * the matching subtype. NO_DATA gives the fixed NoData value without reading "data", and
 * XHR_REQUEST keeps "data" as a raw string. The three listing events hold JSON text inside the
 * "data" string, so that text is parsed into an element and then decoded into the listing class.
 * Encoding is a no-op, so this object works only for reading.
 */
package se.elnefen.listing.listening.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import se.elnefen.listing.listening.model.EventData.CurrentListingStatus
import se.elnefen.listing.listening.model.EventData.ListingRequestSent
import se.elnefen.listing.listening.model.EventData.ListingResponseSuccessful
import se.elnefen.listing.listening.model.EventData.Error as NoData
import se.elnefen.listing.listening.model.EventData.XhrRequest
import se.elnefen.listing.listening.model.EventType.CURRENT_LISTING_STATUS
import se.elnefen.listing.listening.model.EventType.LISTING_REQUEST_SENT
import se.elnefen.listing.listening.model.EventType.LISTING_RESPONSE_SUCCESSFUL
import se.elnefen.listing.listening.model.EventType.NO_DATA
import se.elnefen.listing.listening.model.EventType.XHR_REQUEST
import kotlinx.serialization.SerializationException

object EventDataSerializer : KSerializer<EventData> {
  /**
   * Reads "data" as a primitive's text; it fails if the field is absent, and jsonPrimitive throws
   * if "data" is an object or an array.
   */
  private fun getEventData(obj: JsonObject, type: EventType): String {
    val data = obj["data"]
    return data?.jsonPrimitive?.content ?: throw SerializationException("${type.name} Data missing")
  }

  override fun deserialize(decoder: Decoder): EventData =
    // only JSON input is supported
    if (decoder is JsonDecoder) {
      // jsonObject throws unless the whole input is a JSON object.
      val json = decoder.decodeJsonElement().jsonObject

      // The event name goes through EventType's own serializer, so it must match that enum's
      // serial names.
      val type =
        decoder.json.decodeFromJsonElement<EventType>(
          json["event"] ?: throw SerializationException("Event missing"),
        )

      // This when is an expression with no else branch, so it must cover every EventType value.
      when (type) {
        NO_DATA -> NoData
        XHR_REQUEST -> XhrRequest(getEventData(json, type))
        // The data is decoded twice. For example, "data": "{\"k\":1}" first becomes the object
        // {"k":1}, which is then decoded into ListingRequestSent. A JSON null in "data" gives the
        // text "null", which fails at jsonObject.
        LISTING_REQUEST_SENT ->
          decoder.json.decodeFromJsonElement<ListingRequestSent>(
            decoder.json.decodeFromString(JsonElement.serializer(), getEventData(json, type)).jsonObject
          )
        LISTING_RESPONSE_SUCCESSFUL ->
          decoder.json.decodeFromJsonElement<ListingResponseSuccessful>(
            decoder.json.decodeFromString(JsonElement.serializer(), getEventData(json, type)).jsonObject
          )
        CURRENT_LISTING_STATUS ->
          decoder.json.decodeFromJsonElement<CurrentListingStatus>(
            decoder.json.decodeFromString(JsonElement.serializer(), getEventData(json, type)).jsonObject
          )
      }
    } else {
      throw SerializationException("Expected JSON input")
    }

  /**
   * deserialize never reads this descriptor, because it reads the object directly through
   * JsonDecoder.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EventTest", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: EventData) {
    // we dont serialize, only deserialize
  }
}
