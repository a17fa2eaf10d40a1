package unnamed

import android.app.Activity
import android.view.MotionEvent

class TouchGestureHandler(
    context: Activity,
    private val gestureListener: TouchGesturesListener,
) {

    private val defaultGesturesDetector = TouchGesturesDetector(context, gestureListener)

    fun onTouchEvent(event: MotionEvent) {
        defaultGesturesDetector.onTouchEvent(event)
        // The detector always sees the event first. onTouchUp runs afterwards only for masked
        // action 1.
        if (event.actionMasked == 1) {
            gestureListener.onTouchUp(event)
        }
    }
}
