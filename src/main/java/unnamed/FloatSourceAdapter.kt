/*
 * Delegates getValue to the animator's animateFrom, handing it an IndexedInvoker built over this
 * adapter.
 */
package unnamed

class FloatSourceAdapter(
    private val animation: FloatAnimator,
    private val state: DrawState
) : ValueHolder5 {
    override suspend fun getValue(code: VisibilityState, f: Float): Float {
        val pushResolver = IndexedInvoker(this, 1, code)
        return animation.animateFrom(code, f, pushResolver)
    }

}
