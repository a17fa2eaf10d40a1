/*
 * Models one booking as JSON, mapping snake_case keys such as staff_id and prev_start onto Kotlin
 * properties.
 */
package se.elnefen.carealot.internal.data.service.booking

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingEntity(
    val id: String,
    @SerialName("staff_id") val staffId: String?,
    @SerialName("conversation_id") val conversationId: String,
    val status: BookingStatus,
    @Contextual val start: ZonedDateTime,
    @Contextual val end: ZonedDateTime,
    val filter: String,
    @SerialName("clinic_id") val clinicId: String?,
    @SerialName("prev_start") @Contextual val previousStart: ZonedDateTime? = null,
    @SerialName("prev_end") @Contextual val previousEnd: ZonedDateTime? = null,
    @SerialName("is_editable_to") @Contextual val isEditableTo: ZonedDateTime? = null
)
