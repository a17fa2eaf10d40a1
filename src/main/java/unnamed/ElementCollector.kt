/*
 * Fold step over a coroutine context. For each ScopedContextElement, it stores the element, and
 * the state that element describes for the accumulator's context, in the accumulator's parallel
 * arrays at index, then advances index. Other elements leave the accumulator unchanged.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ElementCollector : Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> {
    override fun invoke(acc: ThreadContextState, element: CoroutineContext.Element): ThreadContextState {
        if (element is ScopedContextElement<*>) {
            val state = (element as ScopedContextElement<Any?>).describeState(acc.context)
            val indexNew = acc.index
            acc.values[indexNew] = state
            acc.elements[indexNew] = element
            acc.index += 1
        }
        return acc
    }
}
