package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The values [updateThreadContext] recorded for the thread context elements of [context], one slot
 * per counted element, filled in fold order by [ElementCollector].
 */
class ThreadContextState(n: Int, val context: CoroutineContext) {
    val values: Array<Any?> = arrayOfNulls(n)
    val elements: Array<ScopedContextElement<Any?>?> = arrayOfNulls(n)
    var index: Int = 0
}
