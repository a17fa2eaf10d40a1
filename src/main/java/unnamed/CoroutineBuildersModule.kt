package unnamed

/**
 * A module of the application graph, built by BaseApplication and held by AppComponent; it has no
 * state. (CoroutineBuilders.kt beside it holds top-level coroutine helpers, not this class.)
 */
class CoroutineBuilders
