/*
 * Unpacks first and second with casts chosen by kind. A wrong pairing of kind and arguments throws
 * ClassCastException when run() is called.
 */
package unnamed

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.util.LongSparseArray
import com.opentok.android.PublisherKit
import com.opentok.android.Stream
import com.opentok.android.SubscriberKit
import java.util.concurrent.TimeUnit

// Runs one of several deferred actions; kind picks which one and how first/second are read.
class DispatchTask(
    @JvmField val first: Any,
    @JvmField val kind: Int,
    @JvmField val second: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 hands the delegate and the sparse array of responses to the static
                // handler.
                TranslationDelegate.Handler.onTranslationResponses(
                    first as TranslationDelegate,
                    second as LongSparseArray<*>
                )
            }
            1 -> {
                val key = first as AccessTokenAppIdPair
                val event = second as AppEvent
                
                // Kind 1 does nothing if AppEventsManager is flagged as crashing, and any
                // Throwable is passed to the crash handler rather than thrown.
                if (!CrashShieldHandler.isObjectCrashing(AppEventsManager::class.java)) {
                    try {
                        val lock = AppEventsManager.accessTokenAppIdPairs
                        synchronized(lock) {
                            // The event is appended only when the key already has a list; if the
                            // lookup returns null, the event is dropped.
                            val events = lock.get(key)
                            events?.add(event)
                        }
                        
                        // The threshold is compared with the map's entry count. Unless flushing is
                        // explicit-only, exceeding the threshold flushes at once; otherwise, if no
                        // flush is pending, one is scheduled 15 seconds out.
                        if (EventsLogger.getFlushBehavior() != LoggerSettings.FlushBehavior.EXPLICIT_ONLY && AppEventsManager.accessTokenAppIdPairs.size() > AppEventsManager.threshold) {
                            AppEventsManager.flush(FlushReason.EVENT_THRESHOLD)
                        } else if (AppEventsManager.scheduledFuture == null) {
                            AppEventsManager.scheduledFuture = AppEventsManager.scheduler.schedule(
                                AppEventsManager.flushTask, 15L, TimeUnit.SECONDS
                            )
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, AppEventsManager::class.java)
                    }
                }
            }
            2 -> {
                // Kind 2 passes second to a method of first.
                val controller: androidx.fragment.app.k = first as androidx.fragment.app.I
                val operation = second as androidx.fragment.app.k.I
                controller.Code(operation)
            }
            3 -> {
                val dispatcher = first as SessionEventListener.Dispatcher
                // Kind 3 reads the window index and period id from the dispatcher and forwards
                // both to the listener's DRM callback.
                val windowIndex = dispatcher.windowIndex
                val periodId = dispatcher.periodId
                (second as SessionEventListener).onDrmEvent(windowIndex, periodId)
            }
            4 -> {
                val publisherKit = first as PublisherKit
                val stream = second as Stream
                PublisherKit.f(publisherKit, stream)
            }
            else -> {
                // Any kind other than 0 to 4 falls here, so first must be a SubscriberKit and
                // second a String.
                val subscriberKit = first as SubscriberKit
                val reason = second as String
                SubscriberKit.e(subscriberKit, reason)
            }
        }
    }
}
