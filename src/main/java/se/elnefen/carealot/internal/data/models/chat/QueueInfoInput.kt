/*
 * Holds queue state decoded with kotlinx.serialization, mapping snake_case JSON keys to Kotlin
 * properties. Only queue_position is required; every other field falls back to null when its key
 * is absent.
 */
package se.elnefen.carealot.internal.data.models.chat

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import se.elnefen.carealot.internal.data.models.messages.QueueInfoSocketEvent

@Serializable
data class QueueInfoInput(
    @SerialName("queue_position") val queuePosition: Int,
    @SerialName("wait_time_min") val waitTimeMin: Int? = null,
    @SerialName("wait_time_max") val waitTimeMax: Int? = null,
    @SerialName("queue_name")  val queueName: String? = null,
    @SerialName("postponed_until") @Contextual val postponedUntil: ZonedDateTime? = null,
    @SerialName("assigned_staff_id") val assignedStaffId: String? = null,
    @SerialName("custom_widget_translations") val configurableQueueTranslations: Map<String, QueueInfoSocketEvent.LanguageData>? = null,
)
