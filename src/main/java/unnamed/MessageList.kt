package unnamed

/** A read-only list (callers assign emptyList() and filter results to it). */
typealias MessageList<T> = List<T>

/** A read-only list of the given elements. */
fun <T> messageListOf(vararg elements: T): MessageList<T> = listOf(*elements)

/** A read-only copy of these elements. */
fun <T> Iterable<T>.toMessageList(): MessageList<T> = toList()
