/*
 * Reacts to app lifecycle callbacks by using the work manager only if an instance already exists:
 * initialization schedules uploads, and start queues a CancelWorkTask on its task thread. The
 * application is held weakly, so a callback does nothing once it has been collected; resume and
 * pause are ignored.
 */
package unnamed

import android.app.Application
import com.datadog.android.api.InternalLogger
import java.lang.ref.WeakReference

internal class SdkInitializer(
    appContext: Application,
    val internalLogger: InternalLogger
) : AppForegroundTracker.Callback {
    val appContextRef = WeakReference(appContext)

    override fun onResumed() {
    }

    override fun onInitialize() {
        appContextRef.get()?.let { context ->
            // only when a work manager instance already exists
            val workManager = synchronized(WorkManagerCore.lock) {
                WorkManagerCore.delegatedInstance ?: WorkManagerCore.defaultInstance
            }
            if (workManager != null) {
                UploadWorkScheduler.schedule(context, internalLogger)
            }
        }
    }

    override fun onPaused() {
    }

    override fun onStarted() {
        appContextRef.get()?.let { context ->
            // only when a work manager instance already exists
            val workManager = synchronized(WorkManagerCore.lock) {
                WorkManagerCore.delegatedInstance ?: WorkManagerCore.defaultInstance
            }
            if (workManager != null) {
                try {
                    val fc = WorkManagerCore.getInstance(context)
                    val fcm = CancelWorkTask(fc)
                    fc.taskExecutor.executeOnTaskThread(fcm)
                } catch (e: IllegalStateException) {
                    internalLogger.log(
                        level = InternalLogger.Level.ERROR,
                        target = listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                        message = cancelErrorMessage,
                        throwable = e
                    )
                }
            }
        }
    }
}
