/*
 * Serializable patient record; the JSON key pnr fills personalNumber, and the nullable timestamps
 * need a contextual ZonedDateTime serializer registered, or serialization fails.
 */
package se.elnefen.clinic.data

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Patient(
    val id: String,
    @SerialName("pnr")
    val personalNumber: String,
    val postalCode: Int?,
    val countyCode: String?,
    val firstName: String,
    val lastName: String,
    @Contextual
    val updatedAt: ZonedDateTime?,
    @Contextual
    val createdAt: ZonedDateTime?
)
