package unnamed

/**
 * Appends element and returns the index it now has (the last one).
 */
fun <T> MutableList<T>.addAndGetIndex(element: T): Int {
    add(element)
    return size - 1
}
