package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/** Wraps [block] so that every input method it starts goes through [interceptor]. */
internal fun textInputSession(
    block: suspend TextInputScope.() -> Nothing,
    interceptor: CoroutineRunner
): suspend TextInputScope.() -> Nothing = {
    val scope = this
    val atomicSession = AtomicReference<Job?>(null)
    val limitedSession = object : TextInputScope by scope {

        override suspend fun startInputMethod(state: EditorState): Nothing {
            val collector: suspend (Unit) -> Nothing = {
                startInputMethodCollector(interceptor, state, scope)
            }
            val initializer: (CoroutineScope) -> Unit = {}
            // Each call gets its own Job here, which a later call cancels.
            coroutineScope {
                // Only the most recently started input method stays active.
                atomicSession.getAndSet(coroutineContext[Job])?.cancel()
                // The collector returns Nothing, so this scope ends only through cancellation or
                // an exception.
                collector(initializer(this))
            }
        }
    }
    limitedSession.block()
}
