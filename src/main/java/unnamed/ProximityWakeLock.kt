/*
 * Holds a proximity screen-off wake lock from runFirst until runSecond. Where the device lacks
 * that wake-lock level, the lock is null and both calls do nothing.
 */
package unnamed

import android.os.PowerManager

class ProximityWakeLock(
    powerManager: PowerManager,
) : DualCallback {

    private val wakeLock = powerManager.takeIf {
        powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)
    }?.newWakeLock(
        PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
        "medapp:ProximitySensorService"
    )?.also {
        // Because the lock is not reference counted, one release frees it however many acquires
        // ran.
        it.setReferenceCounted(false)
    }

    override fun runFirst() {
        val lock = wakeLock ?: return
        if (!lock.isHeld) {
            lock.acquire(10 * 60 * 1000L)
        }
    }

    override fun runSecond() {
        val lock = wakeLock ?: return
        if (lock.isHeld) {
            lock.release()
        }
    }

}
