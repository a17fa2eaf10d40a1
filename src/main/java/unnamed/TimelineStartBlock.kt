package unnamed

import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * The coroutine TimelineViewModel starts: the timeline has an unread change while a conversation
 * closed after the time SetTimelineAsReadContinuation last stored under the same key.
 */
class TimelineStartBlock(
    private val viewModel: TimelineViewModel,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefix = viewModel.clientCommonConfig.instrumentData().first()
        viewModel.carealot.conversations().collect { conversations ->
            val lastRead = viewModel.lazyState.value
                .getString("${prefix}_last_timeline_read", null)
                ?.let { ZonedDateTime.parse(it) }
            val hasUnread = conversations.orEmpty().any { conversation ->
                val closed = conversation.closedTime
                closed != null && (lastRead == null || closed.isAfter(lastRead))
            }
            viewModel.changedState.update { it.copy(hasUnreadChange = hasUnread) }
        }
    }
}
