/*
 * Runs one of five actions on target, chosen by kind. Each branch casts target to the type it
 * needs, so a mismatched kind and target fails with ClassCastException. Kind 0 replays a held
 * hover-exit event on a Compose view. Kind 1 settles a constraint-tracking worker's result by
 * delegating to another worker. Kind 2 starts a DASH manifest load, kind 3 calls a function, and
 * every other kind releases a buffer back to the YUV converter.
 */
package unnamed

import androidx.work.Logger
import android.view.MotionEvent
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.vonage.webrtc.YuvConverter
import java.nio.ByteBuffer

class RunnableTask(
    val kind: Int,
    val target: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val view = target as AndroidComposeView
                // The pending hover-exit flag is cleared first, and the stored event must exist,
                // or the !! throws NullPointerException.
                view.hoverExitReceived = false
                val event = view.previousMotionEvent!!
                // If a different event has replaced the stored hover exit, this throws
                // IllegalStateException rather than send the wrong event.
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    error("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.sendMotionEvent(event)
            }
            1 -> {
                val worker = target as ConstraintTrackingWorker
                // A cancelled future is left alone. Every other path ends by setting it to failure
                // or retry, or by forwarding the delegate's future.
                if (!worker.future.isCancelled) {
                    val delegateClassName =
                        worker.inputData.getString(
                            "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME",
                        )
                    val logger = Logger.get()
                    val tag = ConstraintTrackingWorkerTags.TAG
                    // A missing key and an empty class name are both treated as having no
                    // delegate.
                    if (delegateClassName.isNullOrEmpty()) {
                        logger.error(tag, "No worker to delegate to.")
                        // No worker to delegate to.
                        worker.future.set(
                            ListenableWorker.Result.failure(),
                        )
                    } else {
                        // The delegate is stored on the worker before it is checked, and a null
                        // result from the factory also ends in failure.
                        worker.delegate =
                            worker.workerFactory.createWorkerWithDefaultFallback(
                                worker.applicationContext,
                                delegateClassName,
                                worker.workerParameters,
                            )
                        val delegate = worker.delegate

                        if (delegate == null) {
                            logger.debug(tag, "No worker to delegate to.")
                            worker.future.set(
                                ListenableWorker.Result.failure(),
                            )
                        } else {
                            val workManager = WorkManagerImpl.getInstance(worker.applicationContext)
                            val workDatabase = workManager.workDatabase
                            val workSpec =
                                workDatabase
                                    .workSpecDao()
                                    .getWorkSpec(worker.id.toString())

                            // With no stored WorkSpec for this worker's id there are no
                            // constraints to track, so the work fails at once.
                            if (workSpec == null) {
                                worker.future.set(ListenableWorker.Result.failure())
                            } else {
                                // The worker itself is the listener, so constraint changes keep
                                // reaching it while the delegate runs.
                                val tracker = WorkConstraintsTracker(workManager.trackers)
                                val listener =
                                    tracker.listen(
                                        spec = workSpec,
                                        dispatcher =
                                            workManager.workTaskExecutor.taskCoroutineDispatcher,
                                        listener = worker,
                                    )
                                // The tracking job is cancelled once the worker's future completes
                                // in any way, including cancellation, so tracking does not outlive
                                // the result.
                                worker.future.addListener(
                                    { listener.cancel(null) },
                                    SynchronousExecutor(),
                                )

                                // Constraints are checked once before starting. If any is unmet,
                                // the delegate is never started and a retry is requested.
                                if (tracker.areAllConstraintsMet(workSpec)) {
                                    logger.debug(
                                        tag,
                                        "Constraints met for delegate $delegateClassName",
                                    )

                                    try {
                                        // When the delegate's future completes, the outcome is
                                        // decided on the background executor, because constraints
                                        // may have changed while it ran.
                                        delegate.startWork().run {
                                            addListener(
                                                {
                                                    // Holding worker.lock makes the unmet check and the
                                                    // setting of the result one step with respect to
                                                    // other code that takes the same lock.
                                                    synchronized(worker.lock) {
                                                        if (worker.areConstraintsUnmet) {
                                                            logger.debug(
                                                                tag,
                                                                "Constraints were unmet, Retrying.",
                                                            )
                                                            worker.future.set(
                                                                ListenableWorker.Result.retry(),
                                                            )
                                                        } else {
                                                            // Here this is the future returned by startWork, so
                                                            // the worker completes with whatever result the
                                                            // delegate produces.
                                                            worker.future.setFuture(this)
                                                        }
                                                    }
                                                },
                                                worker.backgroundExecutor,
                                            )
                                        }
                                    } catch (exception: Throwable) {
                                        logger.debug(
                                            tag,
                                            "Delegated worker $delegateClassName threw " + "exception in startWork.",
                                            exception,
                                        )
                                        // If startWork throws, the same lock and check apply: lost
                                        // constraints give retry and anything else gives failure.
                                        synchronized(worker.lock) {
                                            if (worker.areConstraintsUnmet) {
                                                logger.debug(tag, "Constraints were unmet, Retrying.")
                                                worker.future.set(
                                                    ListenableWorker.Result.retry(),
                                                )
                                            } else {
                                                worker.future.set(
                                                    ListenableWorker.Result.failure(),
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    logger.debug(
                                        tag,
                                        "Constraints not met for delegate $delegateClassName. " + "Requesting retry.",
                                    )
                                    worker.future.set(ListenableWorker.Result.retry())
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                // Kind 2 only triggers the manifest load on the media source and does nothing
                // else.
                val dashMediaSource = target as DashMediaSource
                dashMediaSource.startLoadingManifest()
            }
            // Kind 3 expects target to be a function with no arguments and simply calls it.
            3 -> {
                (target as () -> Unit)()
            }
            else -> {
                // Any kind other than 0 to 3, negative ones included, lands here and requires
                // target to be a ByteBuffer.
                YuvConverter.releaseBuffer(target as ByteBuffer)
            }
        }
    }
}
