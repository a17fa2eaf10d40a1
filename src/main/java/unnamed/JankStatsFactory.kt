/*
 * Builds a JankStats frame tracker for a window through the shared default instance. If
 * JankStats.createAndTrack throws IllegalStateException, the error is logged for maintainers and
 * null is returned, so callers must handle a missing tracker. Other exceptions propagate.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import android.view.Window
import androidx.metrics.performance.JankStats

interface JankStatsFactory {

    fun createJankStats(
        window: Window,
        listener: JankStats.OnFrameListener,
        internalLogger: InternalLogger
    ): JankStats?

    companion object {

        val instance: JankStatsFactory = object : JankStatsFactory {
            override fun createJankStats(
                window: Window,
                listener: JankStats.OnFrameListener,
                internalLogger: InternalLogger
            ): JankStats? = try {
                JankStats.createAndTrack(window, listener)
            } catch (e: IllegalStateException) {
                internalLogger.log(
                    level = InternalLogger.Level.ERROR,
                    target = InternalLogger.Target.MAINTAINER,
                    messageBuilder = { "Unable to attach JankStats to the current window" },
                    throwable = e
                )
                null
            }
        }
    }
}
