package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The user's session state, run on its own coroutine context from the application's start.
 */
class SessionStateHandler(val scopeContext: CoroutineContext)
