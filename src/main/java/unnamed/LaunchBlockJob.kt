package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * The chat list scrolls back to its first item, where the newest message and the queue card stand
 * (CoroutineLauncher launches it when the queue card grows).
 */
class LaunchBlockJob(private val listState: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(0)
    }
}
