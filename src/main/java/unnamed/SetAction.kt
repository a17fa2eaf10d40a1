package unnamed

/**
 * Action run on each element of a set.
 */
fun interface SetAction {
    fun accept(element: Any?)
}
