/*
 * Tree whose children mix ChildItem values and nested NestedList nodes. contains searches
 * depth-first, removeItem drops matching items and prunes sublists it empties, and getLastNested
 * walks to the deepest last sublist.
 */
package unnamed

/**
 * Holds items together with nested lists of items.
 */
internal class NestedList {
    var children: ArrayList<Any>? = null
    val level: Int = 0

    operator fun contains(p: ChildItem): Boolean {
        val list = children
        return if (list != null) {
            list.any { it == p || it is NestedList && it.contains(p) }
        } else false
    }

    // Returns false once this list has become empty
    fun removeItem(p: ChildItem): Boolean {
        val list = children
        // A list without children reports true, so its parent does not prune it.
        return if (list == null) {
            true
        } else {
            // Walking from the end keeps the indices still to be visited valid when removeAt
            // shifts later elements.
            for (i in list.size - 1 downTo 0) {
                val v = list[i]
                if (v is ChildItem) {
                    if (v == p) {
                        list.removeAt(i)
                    }
                } else if (v is NestedList) {
                    if (!v.removeItem(p)) {
                        list.removeAt(i)
                    }
                }
            }
            if (list.isEmpty()) {
                children = null
                false
            } else {
                true
            }
        }
    }

    fun getLastNested(): NestedList {
        // Example: children [a, X, b, Y] where Y holds [Z] and Z has no sublists returns Z.
        val v = children?.findLast { it is NestedList } as NestedList?
        return v?.getLastNested() ?: this
    }
}
