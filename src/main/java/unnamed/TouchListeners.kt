/*
 * Installs a touch listener that reacts when a finger lifts off a view, while keeping that view's
 * earlier listener working. It holds the root and host views weakly, so it does not keep them
 * alive. It also captures the host's existing listener at construction. On ACTION_UP it dispatches
 * the release only if both views still exist. It then passes every event on to the earlier
 * listener and returns that listener's result.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

object TouchListeners {
    const val NO_FLAGS = 0

    class TouchListener : View.OnTouchListener {
        val rootViewWeak: WeakReference<View>
        val viewWeak: WeakReference<View>
        val previous: View.OnTouchListener?
        val isActive: Boolean
        val mapping: TouchMapping
        constructor(mapping: TouchMapping,
            rootView: View, hostView: View) {
            this.mapping = mapping
            rootViewWeak = WeakReference(rootView)
            viewWeak = WeakReference(hostView)
            previous = ViewListenerAccess.getOnTouchListener(hostView)
            isActive = true
        }

        public override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            var consumed = false

            val rootView: View? = rootViewWeak.get()
            val hostView = viewWeak.get()
            val wasTouchReleased = motionEvent.action == MotionEvent.ACTION_UP

            if (rootView != null && hostView != null && wasTouchReleased) {
                TouchReleaseDispatcher.dispatch(mapping, rootView, hostView)
            }

            // Forward the event to the listener that was set on the view before this one
            val next: View.OnTouchListener? = previous
            if (next != null)
                consumed = next.onTouch(view, motionEvent)
            // False when there is no earlier listener, so the event is left unconsumed.
            return consumed
        }
    }
}
