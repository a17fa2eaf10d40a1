/*
 * Records an install event once per application id. On each run it opens a private preferences
 * file and returns if a timestamp is already stored under the id's key. Otherwise it asks
 * RemoteEventService to send a MOBILE_APP_INSTALL event and then stores the current time under
 * that key.
 */
package unnamed

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.content.Context
import android.content.SharedPreferences

/**
 * Make one install event per app id
 */
class InstallPingTask(
    val context: Context,
    val applicationId: String,
) : Runnable {

    val preferenceName = "com.facebook.sdk.attributionTracking"

    public override fun run() {
        if (CrashShieldHandler.isObjectCrashing(ThirdPartyEventGate::class.java)) {
            return
        }
        try {
            val preferences: SharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            val pingKey = "pingForOnDevice$applicationId"
            // A stored 0, which is the default when the key is absent, means no ping has been made
            // yet; any other value ends the run.
            if (preferences.getLong(pingKey, 0) != 0L) return
            if (!CrashShieldHandler.isObjectCrashing(RemoteEventService::class.java)) {
                try {
                    RemoteEventService.sendEvents(RemoteEventService.EventType.MOBILE_APP_INSTALL,
                        applicationId,
                        ConsentType.EMPTY)
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, RemoteEventService::class.java)
                }
            }
            // The timestamp is written even when sending was skipped or threw, because a failure
            // while sending is handled by the inner catch.
            val editor = preferences.edit()
            editor.putLong(pingKey, System.currentTimeMillis())
            editor.apply()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ThirdPartyEventGate::class.java)
        }
    }
}
