package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds whether a signal to apply the global snapshot's changes is already pending.
 */
object GlobalSnapshotManager {
    @JvmField
    val sent = AtomicBoolean(false)
}
