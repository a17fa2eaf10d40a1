/*
 * Text input session bound to a view that shares the coroutine context of the scope it is given.
 * Starting the input method records the request in an atomic reference and then suspends until the
 * calling coroutine is cancelled.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope

class ViewFlowCollector(
    view: View,
    private val source: StateHolder10,
    private val scope: CoroutineScope
) : PlatformTextInputSession, CoroutineScope {

    override val view: View = view

    /**
     * Holds the most recent request; each start overwrites it, and nothing clears it on
     * cancellation.
     */
    private val pending = AtomicReference<Any?>(null)

    override suspend fun startInputMethod(request: PlatformTextInputMethodRequest): Nothing {
        val initializer = { request }
        val session: suspend (Any?) -> Nothing = { awaitCancellation() }
        // Runs the session in its own scope; this never returns normally
        coroutineScope<Nothing> {
            val current = initializer()
            pending.set(current)
            session(current)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
