package unnamed

import android.view.MotionEvent
import android.view.Window
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.SdkCore
import com.datadog.android.rum.tracking.InteractionPredicate
import com.datadog.android.rum.tracking.ViewAttributesProvider

/**
 * The window callback GesturesTracker installs in place of the window's own [delegate]: each touch
 * event goes, as a copy, to the gesture handler, and then unchanged to [delegate], which gets
 * every other call as it is.
 */
internal class GesturesWindowCallback(
    window: Window,
    sdkCore: SdkCore,
    val delegate: Window.Callback,
    private val touchGestureHandler: TouchGestureHandler,
    interactionPredicate: InteractionPredicate,
    targetAttributesProviders: Array<ViewAttributesProvider>,
    internalLogger: InternalLogger,
) : Window.Callback by delegate {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // The handler reads a copy, so the event the window goes on with is never changed.
            val copy = MotionEvent.obtain(event)
            try {
                touchGestureHandler.onTouchEvent(copy)
            } finally {
                copy.recycle()
            }
        }
        return delegate.dispatchTouchEvent(event)
    }
}
