/*
 * Wraps a mutable set of ids, edited in place; duplicates collapse.
 */
package unnamed

data class SelectedIds(
    val ids: MutableSet<String> = mutableSetOf()
)
