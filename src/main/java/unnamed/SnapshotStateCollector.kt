package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

class SnapshotStateCollector(
    private val signals: Channel<Unit>
) {
    /**
     * Suspends until signals is closed. consumeEach cancels the channel if this fails or is
     * cancelled.
     */
    suspend fun collectSignals() {
        signals.consumeEach {
            // Reset the sent flag, then apply pending global snapshot changes
            GlobalSnapshotManager.sent.set(false)
            Snapshot.sendApplyNotifications()
        }
    }
}
