package unnamed

import android.os.Looper
import android.view.View
import java.io.File

// kind 0 renames a file, 1 runs a callback on the view's handler thread, anything else copies the string through the row's listener.
class DispatchingLambda(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                val callback = p1 as () -> Unit
                (target as View).apply {
                    // Runs the callback inline when already on the view's handler thread;
                    // otherwise posts it through the view, which queues it until attached.
                    if (handler?.looper == Looper.myLooper()) {
                        callback()
                    } else {
                        post { callback() }
                    }
                }
                Unit
            }
            // Returns the Boolean from renameTo, unlike the other branches that return Unit.
            0 -> (p1 as File).renameTo(target as File)
            else -> {
                val text = p1 as String
                (target as ProfileWidgetViewHolder).listener.onQuery(text)
                Unit
            }
        }
    }
}
