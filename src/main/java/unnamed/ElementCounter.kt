/*
 * Fold step that counts the ScopedContextElement entries of a coroutine context, returning the
 * element itself while it is the only one.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ElementCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(count: Any?, element: CoroutineContext.Element): Any? {
        var new = count
        if (element is ScopedContextElement<*>) {
            // A stored element counts as 1. Starting from 0, one element yields that element, a
            // second yields 2, and a third yields 3.
            val current = count as? Int ?: 1
            if (current != 0) {
                new = current + 1
            } else {
                new = element
            }
        }
        return new
    }
}
