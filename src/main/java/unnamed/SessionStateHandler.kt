package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The user's session state, run on its own coroutine context from the application's start, over
 * the listing collaborators that follow the session.
 */
class SessionStateHandler internal constructor(
    val scopeContext: CoroutineContext,
    internal val dependencies: ListingDependencies,
)
