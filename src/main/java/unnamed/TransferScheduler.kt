package unnamed

import kotlinx.coroutines.delay

/**
 * Schedules delayed transfers for [owner].
 */
class TransferScheduler(val owner: TransferOwner) {
    /**
     * Waits for the backoff delay and then runs a transfer, unless one is already scheduled.
     */
    suspend fun scheduleTransfer() {
        // skip while a transfer is already scheduled
        // The flag is set before the delay, so calls made during the wait return early.
        if (!owner.running.compareAndSet(false, true)) return
        try {
            val delay = owner.backoff.nextDelay()
            delay(delay)
            owner.transfer()
        } finally {
            owner.running.getAndSet(false)
        }
    }
}
