/*
 * Holds optional conversation settings as a kotlinx-serializable value, with each field mapped to
 * a snake_case JSON key and null when absent.
 */
package se.elnefen.carealot.internal.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConversationMetadata(
    @SerialName("language") val language: String? = null,
    @SerialName("region") val region: String? = null,
    @SerialName("is_upcoming_booking") val isUpcomingBooking: Boolean? = null,
    @SerialName("premium_health") val premiumHealth: Boolean? = null
)
