package unnamed

public class SyncCoordinator(
    public val syncResponseCache: SyncResponseCache,
    public val deviceClock: DeviceClock
) {
    /** Clears the cached sync response. */
    public fun reset() {
        synchronized(this){
            syncResponseCache.clear()
        }
    }

    /** Stores the given sync response. */
    public fun applyResponse(response: SntpClient.Result){
        // Locked so the three fields are written together with respect to reset().
        synchronized(this) {
            syncResponseCache.currentTime = response.currentTime
            syncResponseCache.elapsedTime = response.responseTime
            syncResponseCache.currentOffset = response.offset
        }
    }

    /**
     * Returns the cached sync response, or null if none has been stored.
     */
    public fun pendingState(): SntpClient.Result? {
        val deviceTimeSinceBoot = syncResponseCache.currentTime
        val systemBootMs = syncResponseCache.elapsedTime
        val offsetMs = syncResponseCache.currentOffset
        // A zero elapsed time means nothing is stored, so no result is built.
        if (systemBootMs == 0L) {
            return null
        }
        return SntpClient.Result(deviceTimeSinceBoot, systemBootMs, offsetMs, deviceClock)
    }
}
