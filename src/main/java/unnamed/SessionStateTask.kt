package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The session state's start task, launched on the handler's context.
 */
@Suppress("FunctionName")
fun SessionStateTask(handler: SessionStateHandler): suspend CoroutineScope.() -> Unit = {
}
