/*
 * Runs, on a Runnable thread, the action chosen by an integer tag, with target cast to whatever
 * that action needs. Type is never checked against target when the object is built. A target of
 * the wrong kind fails with ClassCastException only when run executes.
 */
package unnamed

import androidx.work.CoroutineWorker
import androidx.work.impl.background.systemalarm.I
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1mSDK
import com.opentok.android.Session
import com.vonage.webrtc.EglRenderer
import java.util.concurrent.CountDownLatch

// Runs one of several unrelated actions on target, selected by type.
class DispatchRunnable14(val type: Int, val target: Any) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Unchecked cast; the lambda is invoked with no arguments.
                val callbackBlock = target as () -> Unit
                callbackBlock()
            }

            1 -> {
                val mWorker = target as CoroutineWorker
                // Cancelling happens only when the result is FutureBase.Cancelled.
                if ((mWorker.F.result is FutureBase.Cancelled)) {
                    mWorker.C.cancel(null)
                }
            }

            2-> I.I(target as I)
            3-> EglRenderer.V(target as EglRenderer)
            4-> Session.w(target as Session)
            5 -> {
                // Listeners hear of the destroyed surface only if one exists, and before it is
                // released.
                val holder = target as SurfaceTextureHolder
                val surface = holder.surface
                surface?.let {
                    for (listener in holder.listeners) {
                        listener.onSurfaceDestroyed()
                    }
                }
                holder.surfaceTexture?.release()
                surface?.release()

                // Clearing both fields makes a second run skip the listeners and release nothing.
                holder.surfaceTexture = null
                holder.surface = null
            }
            // Once the count reaches zero, threads waiting on the latch are released.
            6-> (target as CountDownLatch).countDown()
            else-> AFb1tSDK.B(target as AFd1mSDK)

        }
    }
}
