/*
 * Holds queue status decoded from snake_case JSON keys by kotlinx.serialization. Only
 * queuePosition is required; the wait times, queue, postponement and translations default to null
 * when their keys are absent.
 */
package se.elnefen.carealot.internal.data.service.conversations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import se.elnefen.carealot.internal.data.models.messages.QueueInfoSocketEvent

/**
 * The translations map reuses QueueInfoSocketEvent.LanguageData values under string keys.
 */
@Serializable
public data class QueueInfoEntity(
    @SerialName("queue_position")
    val queuePosition: Int,
    @SerialName("wait_time_min")
    val waitTimeMin: Int? = null,
    @SerialName("wait_time_max")
    val waitTimeMax: Int? = null,
    val queue: String? = null,
    @SerialName("postponed_until")
    val postponedUntil: String? = null,
    @SerialName("custom_widget_translations")
    val configurableQueueTranslations: Map<String, QueueInfoSocketEvent.LanguageData>? = null
)
