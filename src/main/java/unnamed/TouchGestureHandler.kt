@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import com.datadog.android.rum.internal.instrumentation.gestures.GesturesListener

internal class TouchGestureHandler(
    context: Activity,
    private val gestureListener: GesturesListener,
) {

    private val defaultGesturesDetector = GestureDetectorCompat(context, gestureListener)

    fun onTouchEvent(event: MotionEvent) {
        defaultGesturesDetector.onTouchEvent(event)
        // The detector always sees the event first. onUp runs afterwards only for masked
        // action 1.
        if (event.actionMasked == 1) {
            gestureListener.onUp(event)
        }
    }
}
