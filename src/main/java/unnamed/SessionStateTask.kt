package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The session state's start task, launched on the handler's context: it follows the session for
 * the rest of the process.
 */
@Suppress("FunctionName")
fun SessionStateTask(handler: SessionStateHandler): suspend CoroutineScope.() -> Unit = {
    runSessionInit(handler.dependencies)
}
