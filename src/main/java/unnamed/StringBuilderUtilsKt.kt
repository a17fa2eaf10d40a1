package unnamed

/**
 * Appends [element] to this builder, passing it through [transform] when one is given.
 */
internal fun <T> StringBuilder.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        // Null matches here too, and StringBuilder appends the text "null".
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}
