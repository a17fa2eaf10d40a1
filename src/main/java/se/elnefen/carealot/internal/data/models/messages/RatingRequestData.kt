/*
 * Holds the staff id for a rating request; the property staffId maps to the JSON key
 * assigned_staff_id.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RatingRequestData(
    @SerialName("assigned_staff_id")
    val staffId: String
)
