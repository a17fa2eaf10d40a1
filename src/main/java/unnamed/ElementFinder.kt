/*
 * Fold step that keeps the first ScopedContextElement met in a coroutine context and passes over
 * later ones; the result is null if none occur.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ElementFinder : Function2<ScopedContextElement<Any?>?, CoroutineContext.Element, ScopedContextElement<Any?>?> {
    override fun invoke(found: ScopedContextElement<Any?>?, element: CoroutineContext.Element): ScopedContextElement<Any?>? {
        return found ?: (element as? ScopedContextElement<Any?>)
    }
}
