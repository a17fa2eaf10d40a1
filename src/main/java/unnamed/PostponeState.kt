/*
 * A sealed hierarchy for the states of a queued or postponed conversation, so an exhaustive when
 * must handle all five cases.
 */
package unnamed

import java.time.ZonedDateTime

sealed class PostponeState {
  /**
   * queueName is nullable but defaults to an empty string rather than null.
   */
  data class WaitingInQueue(
    val conversationId: String,
    val queueName: String? = "",
    val showMoreInfoIcon: Boolean = false,
    val postponeTimeEditable: Boolean,
    val displayQueueOfPeople: Boolean,
    val displayQueuePosition: Boolean,
    val queuePosition: Int,
    val description: UiText,
  ) : PostponeState()

  data class ChosePostponeTime(
    val rawData: List<ZonedDateTime>,
    val showFirstItemAsAsap: Boolean
  ) : PostponeState()

  data class QueuePostponed(
    val postponedUntil: ZonedDateTime,
    val postponeTimeEditable: Boolean,
    val displayQueueOfPeople: Boolean
  ) : PostponeState()

  /**
   * Only the day may be any UiText, while the description must be a resource text.
   */
  data class PostponedToSpecificDoctor(
    val day: UiText,
    val time: String,
    val description: UiText.ResourceText
  ) : PostponeState()

  data class ConfigurableQueue(
    val header: UiText.PlainText,
    val description: UiText.PlainText
  ) : PostponeState()
}
