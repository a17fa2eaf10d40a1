package unnamed

import kotlin.coroutines.CoroutineContext

val NO_THREAD_ELEMENTS: SentinelValue = SentinelValue("NO_THREAD_ELEMENTS")

val COUNTER: Function2<Any?, CoroutineContext.Element, Any?> = ElementCounter

val FINDER: Function2<ScopedContextElement<Any?>?, CoroutineContext.Element, ScopedContextElement<Any?>?> = ElementFinder

val COLLECTOR: Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> = ElementCollector

/**
 * Restores the values recorded in [oldState] on the thread context elements of [context],
 * in reverse order when several elements were recorded.
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // The sentinel means the update changed nothing, so there is nothing to restore.
    if (oldState === NO_THREAD_ELEMENTS) return

    if (oldState is ThreadContextState) {
        // Undoes the updates in the reverse of the order they were made.
        for (i in oldState.elements.indices.reversed()) {
            val element = oldState.elements[i]!!
            val value = oldState.values[i]

            element.restoreState(value)
        }

        return
    }

    // A single element's old value is stored bare, so the element is found again in the context.
    val element = context.fold(null, FINDER) as ScopedContextElement<Any?>
    element.restoreState(oldState)
}

/**
 * Updates the thread context elements of [context] and returns the state that
 * [restoreThreadContext] needs to undo the update.
 */
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    // A count or element already computed by the caller skips this fold.
    val calculatedCountOrElement = countOrElement ?: threadContextCountOrElement(context)

    return when {
        // With zero elements no state is built.
        calculatedCountOrElement == 0 -> NO_THREAD_ELEMENTS
        calculatedCountOrElement is Int -> {
            context.fold(
                initial = ThreadContextState(calculatedCountOrElement, context),
                operation = COLLECTOR,
            )
        }

        else -> (calculatedCountOrElement as ScopedContextElement<Any?>).describeState(context)
    }
}

/**
 * Folds [context] to 0, to its only thread context element, or to the number of such elements.
 */
fun threadContextCountOrElement(context: CoroutineContext): Any {
    return context.fold(0, COUNTER)!!
}
