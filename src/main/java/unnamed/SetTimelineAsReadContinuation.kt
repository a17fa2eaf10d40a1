/*
 * Marks the timeline as read by storing the current time under a key built from the first emitted
 * conversation id, then clears the unread flag in the state.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class SetTimelineAsReadContinuation(
    private val useCase: TimelineViewModel,
) {
    suspend fun run() {
        with(useCase) {
            val conversationId = clientCommonConfig.instrumentData().first()
            lazyState.value.edit().putString("${conversationId}_last_timeline_read", ZonedDateTime.now().toString()).apply()
            changedState.update { it.copy(hasUnreadChange = false) }
        }
    }
}
