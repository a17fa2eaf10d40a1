/*
 * Takes a vital sample when the RUM view is in the foreground, passes it to the observer, and then
 * schedules itself again after the interval in milliseconds. The file-level suppression allows
 * access to the SDK's internal declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.core.internal.utils.scheduleSafe
import com.datadog.android.rum.internal.domain.RumContext
import com.datadog.android.rum.internal.domain.scope.RumViewType
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal class VitalsReporter(
    private val sdkCore: FeatureSdkCore,
    private val reader: VitalReader,
    private val observer: VitalObserver,
    private val executor: ScheduledExecutorService,
    private val interval: Long,
) : Runnable {
    override fun run() {
        // The context is read again on every run, so sampling stops while the view is not in the
        // foreground, but the loop keeps running.
        val rumContext = RumContext.fromFeatureContext(sdkCore.getFeatureContext("rum"))
        if (rumContext.viewType == RumViewType.FOREGROUND) {
            reader.readVitalData()?.apply { observer.onNewSample(this) }
        }
        // The task reschedules itself even when no sample was taken or the reader returned null,
        // so a single initial schedule keeps the loop going.
        executor.scheduleSafe(
            "Vitals monitoring",
            interval,
            TimeUnit.MILLISECONDS,
            sdkCore.internalLogger,
            this
        )
    }
}
