/*
 * Holds process-wide device state in a singleton: a lazily created random ID, plus sensor and
 * session fields and two atomic flags. getDeviceId returns the ID under CrashShieldHandler's
 * guard.
 */
package unnamed

import android.hardware.SensorManager
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object DeviceIdentifier {
    @JvmField
    var deviceId: String? = null
    @Volatile
    var sensorRegistered = false
    var sensorManager: SensorManager? = null
    var sensorListener: ViewIndexer? = null
    val sessionHolder: SessionHolder = SessionHolder()
    val firstRun = AtomicBoolean(true)
    val pending = AtomicBoolean(false)

    /**
     * Returns a random UUID created on first use, or null while crash handling disables this class.
     */
    @JvmStatic
    fun getDeviceId(): String? {
        if (CrashShieldHandler.isObjectCrashing(DeviceIdentifier::class.java)) return null
        return try {
            // The first UUID is stored in deviceId, so later calls return the same string; any
            // throwable goes to CrashShieldHandler and the call returns null.
            deviceId ?: UUID.randomUUID().toString().also { deviceId = it }
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, DeviceIdentifier::class.java)
            null
        }
    }
}
