package unnamed

/**
 * Ignores its argument and returns the result of [function].
 */
private class FunctionAdapter(
    private val function: Function0<Any?>
) : Function1<Any, Any?> {
    /**
     * The argument is never read, so each call returns function's current result.
     */
    override fun invoke(
        it: Any
    ): Any? {
        return function.invoke()
    }
}
