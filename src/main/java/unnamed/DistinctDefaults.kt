package unnamed

/**
 * The defaults DistinctFlow compares with: the value itself is its key, and two keys are the same
 * when they are equal.
 */
internal object DistinctDefaults {
    val keySelector: (Any?) -> Any? = { it }
    val areEquivalent: (old: Any?, new: Any?) -> Boolean = { old, new -> old == new }
}
