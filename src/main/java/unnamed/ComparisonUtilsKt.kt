package unnamed

/**
 * Nulls sort first; identical references, including two nulls, compare as equal.
 */
public fun <T : Comparable<*>> compareByR(a: T?, b: T?): Int = when {
    a === b -> 0
    a == null -> -1
    b == null -> 1
    else -> (a as Comparable<Any>).compareTo(b)
}

/**
 * Returns a comparator that compares two objects of type [T] using the natural order.
 */
public fun <T : Comparable<T>> naturalOrderComparator(): Comparator<T> = naturalOrder<T>()
