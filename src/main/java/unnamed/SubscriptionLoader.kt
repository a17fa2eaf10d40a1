/*
 * Runnable that refreshes subscription data. It writes the currently stored data with the flag
 * false, then tries to load and parse fresh channels, and finally writes those channels with the
 * flag true.
 */
package unnamed

import com.facebook.FacebookSdk
import java.util.ArrayList
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class SubscriptionLoader : Runnable {

    override fun run() {
        val context = FacebookSdk.getApplicationContext()
        val currentData = SubscriptionStorage.read(context, SubscriptionPrefs.source)
        SubscriptionPrefs.write(SubscriptionPrefs.instance, context, currentData, false)
        var newChannels: ArrayList<String>? = null
        // Loading is skipped while the storage is flagged as crashing
        if (!CrashShieldHandler.isObjectCrashing(SubscriptionStorage::class.java)) {
            try {
                val reloadedData = SubscriptionStorage.load(context, SubscriptionPrefs.source, "subs")
                newChannels = SubscriptionStorage.parse(reloadedData)
            } catch (e: Throwable) {
                // A throw is reported to CrashShieldHandler instead of escaping run, so the final
                // write still happens. Whether loading was skipped or failed, newChannels stays
                // null for that write.
                CrashShieldHandler.handleThrowable(e, SubscriptionStorage::class.java)
            }
        }
        SubscriptionPrefs.write(SubscriptionPrefs.instance, context, newChannels, true)
    }
}
