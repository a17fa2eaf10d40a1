package se.elnefen.listing.listening.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The "event" field of a listening event; serial names as in EventTypeSerializerFactory. */
@Serializable
enum class EventType {
  @SerialName("XHR Request")
  XHR_REQUEST,

  @SerialName("listingRequestSent")
  LISTING_REQUEST_SENT,

  @SerialName("listingResponseSuccessful")
  LISTING_RESPONSE_SUCCESSFUL,

  @SerialName("currentListingStatus")
  CURRENT_LISTING_STATUS,

  @SerialName("error")
  NO_DATA,
}
