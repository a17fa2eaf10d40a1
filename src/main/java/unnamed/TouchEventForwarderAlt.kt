/*
 * Behaves like TouchEventForwarder: each motion event goes to the view's onTouchEvent.
 */
package unnamed

import android.view.MotionEvent

class TouchEventForwarderAlt(
    private val view: TouchEventView,
) : (android.view.MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        view.onTouchEvent(event)
    }
}
