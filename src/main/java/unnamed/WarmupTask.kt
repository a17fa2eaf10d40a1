/*
 * Background task that starts the shared CacheWarmer using the Facebook SDK application context,
 * unless the build info opts out.
 */
package unnamed

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class WarmupTask : Runnable {

    override fun run() {
        // Does nothing while CrashShieldHandler reports CacheWarmer as crashing.
        if (!CrashShieldHandler.isObjectCrashing(CacheWarmer::class.java)) {
            try {
                val context: Context = FacebookSdk.getApplicationContext()
                val buildInfo = BuildInfo.Companion.fromContext(context)
                // Missing build info counts as not opting out, so warmup still proceeds.
                if (buildInfo == null || !buildInfo.skipWarmup) {
                    CacheWarmer.warmer.start()
                    CacheWarmer.started = true
                }
            } catch (th: Throwable) {
                // Any failure is handed to CrashShieldHandler instead of escaping from run.
                CrashShieldHandler.handleThrowable(th, CacheWarmer::class.java)
            }
        }
    }
}
