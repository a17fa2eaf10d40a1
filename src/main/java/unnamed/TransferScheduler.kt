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
        if (owner.running.get()) return
        // The flag is set before the delay, so calls made during the wait return early.
        owner.running.getAndSet(true)
        val delay = owner.backoff.nextDelay()
        delay(delay)
        owner.transfer()
        owner.running.getAndSet(false)
    }
}
