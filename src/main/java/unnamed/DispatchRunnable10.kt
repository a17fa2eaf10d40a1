/*
 * A Runnable that runs one of four actions chosen by kind. The constructor stores an untyped
 * target and argument, and each branch casts them to the types that branch needs. If kind does not
 * match the objects, the cast throws ClassCastException when run() executes.
 */
package unnamed

import android.util.Log
import com.opentok.android.OpentokError
import com.opentok.android.PublisherKit
import java.util.concurrent.Callable

internal class DispatchRunnable10(private val target: Any, private val kind: Int, private val argument: Any?) : Runnable {
    override fun run() {
        val payload = argument
        val source = target
        when (kind) {
            0 -> {
                val operation = (source as androidx.fragment.app.k.I)
                val controller = (argument as androidx.fragment.app.I.S)
                // The transition message is built and logged only when verbose logging is enabled
                // for the FragmentManager tag.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
                operation.I(controller)
            }

            1 -> {
                val executionCallable = (source as Callable<*>)
                val runtimeCallback = (payload as e00.V)
                // Any Exception thrown by call() or by the completion steps below is passed to
                // Code(e) and is not rethrown.
                try {
                    val value = executionCallable.call()
                    val future = (runtimeCallback as e00.Code).`this$0`
                    // A null result is replaced with H0.D. H0.B runs only when H0.F_2.V returns
                    // true for this future.
                    val valueToSet = value ?: H0.D
                    if (H0.F_2.V(future, null, valueToSet)) {
                        H0.B(future)
                    }
                } catch (e: Exception) {
                    (runtimeCallback as e00.Code).Code(e)
                }
            }

            2 -> {
                PublisherKit.d(source as PublisherKit, payload as OpentokError?)
            }

            else -> {
                // This branch handles every kind other than 0, 1 and 2.
                val factory: Sd2.Code = (source as Sd2.Code)
                factory.V.Code(argument as Wd2?)
            }
        }
    }
}
