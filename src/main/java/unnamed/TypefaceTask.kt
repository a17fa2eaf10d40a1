package unnamed

import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * A taskId of 0 tracks an EditText view. Any other id hands the Typeface to a font callback.
 */
class TypefaceTask(val receiver: Any, val taskId: Int, val argument: Any) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val view = receiver as View
                val tracker = argument as EditTextTracker
                // Skips tracking once CrashShieldHandler flags EditTextTracker. Throws from track go to
                // CrashShieldHandler rather than propagating, and views that are not EditText are ignored.
                if (!CrashShieldHandler.isObjectCrashing(EditTextTracker::class.java)) {
                    try {
                        if (view is EditText) {
                            tracker.track(view)
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, EditTextTracker::class.java)
                    }
                }
                return
            }
            else -> (receiver as FontLoader.FontCallback).onFontRetrieved(argument as Typeface)
        }
    }
}
