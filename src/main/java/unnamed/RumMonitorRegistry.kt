/*
 * Keeps one MonitoringTracker per SdkCore in a public mutable map. get looks a tracker up while
 * synchronized on that map, and warns through the core's config when none is registered.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.SdkCore
import java.util.Locale

internal object RumMonitorRegistry {

    val monitors = mutableMapOf<SdkCore, MonitoringTracker>()

    fun get(sdkCore: SdkCore): MonitoringTracker {
        synchronized(monitors) {
            // An unknown core gets a fresh no-op monitor, which is not stored.
            return monitors[sdkCore] ?: run {
                (sdkCore as? RemoteConfigStore)?.config?.run {
                    // The warning is logged only when sdkCore is a RemoteConfigStore with a
                    // non-null config, and the message is passed as a lambda.
                    log(InternalLogger.Level.WARN, InternalLogger.Target.USER, {
                        String.format(
                            Locale.US,
                            "No RumMonitor for the SDK instance with name %s found, returning no-op implementation.",
                            sdkCore.name
                        )
                    })
                }
                NoOpMonitoringTracker()
            }
        }
    }
}
