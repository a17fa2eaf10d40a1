package unnamed

/**
 * A predicate which checks if an object is `null`.
 */
internal object NullCheckPredicate : (Any?) -> Boolean {

    /**
     * Identity comparison, so no equals override is ever consulted.
     */
    override fun invoke(obj: Any?): Boolean = obj === null
}
