/*
 * Runs one of two deferred calls chosen by kind: 0 fills a Rect with a view's screen bounds; any
 * other kind dispatches an entry key with a payload.
 */
package unnamed

import android.graphics.Rect
import android.view.View

/* synthetic */ class DispatchRunnable12(
    val target: Any?,
    val value: Any?,
    val argument: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as FragmentTransitionImpl).getBoundsOnScreen(value as View, argument as Rect)
            else -> (target as SchemeHandler).handler.dispatch((value as ResultSource.Entry).key(), argument as CallbackHolder.Payload)
        }
    }
}
