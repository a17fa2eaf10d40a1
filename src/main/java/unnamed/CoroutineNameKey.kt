/*
 * A coroutine context element stored under its companion Key, in which any two instances compare
 * equal and the string form is fixed.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineNameKey protected constructor(
) : AbstractCoroutineContextElement(Key) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoroutineNameKey) return false

        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "CoroutineName(null)"
    }

    /**
     * The companion serves as the context key, so looking up CoroutineNameKey in a context returns
     * this element.
     */
    companion object Key : CoroutineContext.Key<CoroutineNameKey>
}
