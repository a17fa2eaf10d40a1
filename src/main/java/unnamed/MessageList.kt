package unnamed

/** A read-only list (callers assign emptyList() and filter results to it). */
typealias MessageList<T> = List<T>
