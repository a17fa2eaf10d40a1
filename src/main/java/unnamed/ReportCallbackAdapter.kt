/*
 * Implements three callback interfaces in one class, and kind affects only what then does. apply
 * turns a SessionEvent into UTF-8 JSON bytes and logs the JSON. then either finishes a crash
 * report hand-off or counts down the latch held in target. invoke casts target to a
 * PlaybackSnapshot and passes its playback parameters to the listener it receives.
 */
package unnamed

import android.util.Log
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * Depending on [kind], completes a report send task, counts down a latch, encodes a session
 * event or passes the playback parameters of [target] to a listener.
 */
class ReportCallbackAdapter(
    private val kind: Int,
    private val target: Any?,
) : Transformer3, ListenerDispatcher.Event, TaskContinuation {

    override fun apply(data: Any): ByteArray {
        val event: SessionEvent = data as SessionEvent
        val json: String = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event: $json")
        val bytes: ByteArray = json.toByteArray(Charsets.UTF_8)
        return bytes
    }

    override fun then(task: Task<*>): Any? {
        return when (this.kind) {
            // Returns true once the report is enqueued, even if its file cannot be deleted, and
            // false when the task failed.
            2 -> {
                if (task.isSuccessful) {
                    val persistedReport: PersistedReport =
                        task.getResult() as PersistedReport
                    CrashlyticsLogger.logDebug("Crashlytics report successfully enqueued to DataTransport: ${persistedReport.description}")
                    val reportFile: File = persistedReport.file
                    // The local file is removed only after a successful enqueue, so a failed task
                    // leaves it on disk.
                    if (reportFile.delete()) {
                        CrashlyticsLogger.logDebug("Deleted report file: ${reportFile.path}")
                    } else {
                        CrashlyticsLogger.logWarning("Crashlytics could not delete report file: ${reportFile.path}", null)
                    }
                    true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.getException()
                    )
                    false
                }
            }
            else -> {
                // Every kind other than 2 expects target to be a CountDownLatch; any other type
                // makes the cast throw.
                val latch: CountDownLatch = this.target as CountDownLatch
                latch.countDown()
                null
            }
        }
    }

    override fun invoke(obj: Any?) {
        val listener: PlaybackController.Listener = obj as PlaybackController.Listener
        listener.onPlaybackParametersChanged((this.target as PlaybackSnapshot).playbackParameters)
    }
}
