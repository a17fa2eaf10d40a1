/*
 * Subscribes to a remote stream on the thread that runs it, once only: unless the owner already
 * has a subscriber, one is built, stored on the owner, subscribed to the session and given a style
 * and listeners.
 */
package unnamed

import android.os.Looper
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber

class SubscribeRunnable(
    val owner: OpenTokCallSession,
    val stream: Stream,
    val session: Session
): Runnable {

    override fun run() {
        // Looper.prepare throws if the thread already has a looper, so this needs a thread without
        // one; loop then blocks until that looper quits.
        Looper.prepare()
        if (owner.subscriber == null) {
            val subscriber = Subscriber.Builder(
                owner.context,
                stream
            ).build()
            owner.subscriber = subscriber
            session.subscribe(subscriber)
            owner.subscriber?.apply {
                setVideoListener(owner)
                setStyle(
                    "STYLE_VIDEO_SCALE",
                    "STYLE_VIDEO_FILL"
                )
                setSubscriberListener(owner.RemoteStreamListener())
            }
        }
        Looper.loop()
    }
}
