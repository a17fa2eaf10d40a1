/*
 * Chooses a branch by the integer kind and casts target and payload to the types that branch
 * expects, so pairing a kind with the wrong objects throws ClassCastException. The branches
 * process a work item once its lock is free, build and start an NTP-backed clock for a clock-sync
 * feature, forward a style update, signal a request list finish, and release a scheduled id. Any
 * other kind reports a failure string to a web view bridge.
 */
package unnamed

import android.content.Context
import android.util.Pair
import java.util.concurrent.TimeUnit
import se.elnefen.listing.automated.WebViewBridge
import com.datadog.android.api.InternalLogger

/**
 * Runs one of several deferred actions, chosen by [kind], on the given [target] and [payload].
 */
class SwitchRunnable(val target: Any?, val kind: Int, val payload: Any?) : Runnable {
    override fun run() {

        // Kinds 0 to 4 pick fixed branches; any other value, negative ones included, reaches the
        // web view branch.
        when (kind) {
            0 -> {
                val code = target as ItemProcessor.Task
                val vv = payload as WorkItem
                // Waits until no other thread holds the item's lock.
                synchronized(vv) {}
                val gi = code.processor
                val i = AndroidVersion.current
                // Runs only after the empty synchronized block returns, so processing follows
                // whichever thread last held the item's lock.
                gi.process(vv)
            }
            1 -> {

                val feature = target as ClockSyncFeature
                val appContext = payload as Context
                // Prefers device-protected storage, which is readable before the user unlocks the
                // device, and falls back to the given context when that call returns null.
                val context = appContext.createDeviceProtectedStorageContext() ?: appContext

                // The four host names, in this order, are the sync targets.
                val ntpHosts = listOf(NtpHosts.NTP_0, NtpHosts.NTP_1, NtpHosts.NTP_2, NtpHosts.NTP_3).map { it.host }
                // This is 1,800,000 ms between syncs, and the next line assumes local clock
                // accuracy within 300,000 ms.
                val syncIntervalInMillis = TimeUnit.MINUTES.toMillis(30)
                val localClockAccuracyInMillis = TimeUnit.MINUTES.toMillis(5)

                val g = feature.internalLogger
                val hostErrorReporter = HostErrorReporter(g)
                val syncRequestTimeoutInMillis = ClockSyncDefaults.syncRequestTimeoutMillis
                val requestTimerTickInMillis = ClockSyncDefaults.requestTimerTickMillis
                val localClock = DeviceClock()
                val preferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences",
                    Context.MODE_PRIVATE)
                val persistentCache = SharedPreferencesSyncCache(preferences)
                // Throws IllegalArgumentException if the local clock is itself the fallback
                // wrapper type.
                require((localClock as Any) !is FallbackNtpClock) {
                    "Local clock should implement Clock instead of KronosClock"
                }
                val jsonViewUtils = JsonViewUtils()
                val commonUtils = CommonUtils()
                val sntpClient = SntpClient(localClock,
                    jsonViewUtils, commonUtils)
                val coordinator = SyncCoordinator(persistentCache, localClock)

                val ntpClock = NtpSyncClock(sntpClient, localClock, coordinator, hostErrorReporter,
                    ntpHosts, syncRequestTimeoutInMillis, localClockAccuracyInMillis, syncIntervalInMillis,
                    requestTimerTickInMillis)

                // Pairs the NTP clock with the device clock as its fallback.
                val clock = FallbackNtpClock(ntpClock, localClock)

                // An IllegalStateException from starting sync is logged for maintainers and setup
                // continues, so the feature still gets its clock.
                try {
                    ntpClock.startSync()
                } catch (e: IllegalStateException) {
                    feature.internalLogger.log(InternalLogger.Level.ERROR, InternalLogger.Target.MAINTAINER,
                        SyncFailureMessage.INSTANCE, e)
                }

                // The time provider and the stored clock both come from the same fallback clock.
                feature.timeProvider = ClockTimeProvider(clock)

                feature.syncedClock = clock
            }
            2 -> {

                val ma = (target as StyleRenderer.Listener).outer.handlerWrapper
                // The pair's generic types are unchecked, so a wrong element type fails only
                // inside update.
                val pair = payload as Pair<Int, RenderStyle.Variant>
                ma.update(pair.first, pair.second)
            }
            3 -> {

                val code = target as RequestList.Callback
                val nu = payload as ProgressOutputStream
                // The callback must also be a finish listener, or this cast throws.
                val v = code as RequestList.FinishListener
                val bv = nu.requests
                v.onFinished()
            }
            4 -> {

                val z = target as DelayedTaskScheduler
                val s = payload as IdHolder
                z.scheduledExecutor.release(s, 3)
            }
            else -> {

                val bridge = target as WebViewBridge
                // This branch requires a String payload.
                val s = payload as String
                bridge.onFailure(s)
            }
        }
    }
}
