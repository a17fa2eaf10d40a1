package unnamed

import android.content.Context
import com.facebook.FacebookSdk as AppContextHolder
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashReporter2

class WarmupTask : Runnable {

    override fun run() {
        // Does nothing while CrashReporter2 reports CacheWarmer as crashing.
        if (!CrashReporter2.isObjectCrashing(CacheWarmer::class.java)) {
            try {
                val context: Context = AppContextHolder.getApplicationContext()
                val buildInfo = BuildInfo.Companion.fromContext(context)
                // A null BuildInfo counts as not skipping, so warmup still starts.
                if (buildInfo == null || !buildInfo.skipWarmup) {
                    CacheWarmer.warmer.start()
                    CacheWarmer.started = true
                }
            } catch (th: Throwable) {
                // Every throwable is reported here, so run never throws to its caller.
                CrashReporter2.handleThrowable(th, CacheWarmer::class.java)
            }
        }
    }
}
