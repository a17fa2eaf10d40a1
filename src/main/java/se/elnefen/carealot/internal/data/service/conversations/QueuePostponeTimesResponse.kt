/*
 * Decodes a postpone-times reply where both the list of time strings and the show_asap flag are
 * required.
 */
package se.elnefen.carealot.internal.data.service.conversations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class QueuePostponeTimesResponse(
    @SerialName("postpone_times")
    val postponeTimes: List<String>,
    @SerialName("show_asap")
    val showAsap: Boolean
)
