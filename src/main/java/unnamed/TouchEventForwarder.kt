/*
 * Passes every motion event it receives straight to the view's onTouchEvent.
 */
package unnamed

import android.view.MotionEvent

class TouchEventForwarder(
    private val view: TouchEventView,
) : (android.view.MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        view.onTouchEvent(event)
    }
}
