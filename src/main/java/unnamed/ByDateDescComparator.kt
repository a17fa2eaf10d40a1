@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

/**
 * Orders by depth, deepest first. Equal depths fall back to hash codes.
 */
object ByDateDescComparator : Comparator<ComposeNodeFactory> {
    override fun compare(
        left: ComposeNodeFactory,
        right: ComposeNodeFactory,
    ) = right.depth.compareTo(left.depth).let {
        if (it == 0) {
            left.hashCode().compareTo(right.hashCode())
        } else {
            it
        }
    }
}
