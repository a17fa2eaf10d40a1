package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** kotlinx.coroutines.CoroutineDispatcher under the name the Kotlin callers use. */
typealias Dispatcher2 = CoroutineDispatcher
