package unnamed

import java.util.NoSuchElementException

// Each trie level uses 5 bits of the index, so a node holds 32 slots (mask 31).
class TrieIterator<out E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    height: Int
) : BaseTrieIterator<E>(index, size, 1) {
    var path: Array<Any?> = arrayOfNulls<Any?>(height)
    var pathLastIndex: Int = height
    var isEndOfTreeTraversal: Boolean = false

    init {
        // At index == size no element exists, so the path is built to index - 1 and the end flag
        // is set.
        val isAtEnd = if (index == size) 1 else 0
        isEndOfTreeTraversal = isAtEnd != 0
        // Builds a path along the tree, starting at the specified root and down to the leaf that contains the current element.
        path[0] = root
        // Level 0 already holds the root, so filling starts at level 1.
        fillPath(index - isAtEnd, 1)
    }

    override fun next(): E {
        if (hasNext().not()) throw NoSuchElementException()
        val currentElement = currentElement()
        ++currentIndex
        // At the end the path is left as is, because advancing would index past the last leaf.
        if (currentIndex == endIndex) {
            // Marks that we've reached the end of the tree, via last iteration.
            isEndOfTreeTraversal = true
            return currentElement
        }
        popPathLevels(0)
        return currentElement
    }

    override fun previous(): E {
        if (hasPrevious().not()) throw NoSuchElementException()
        --currentIndex
        if (isEndOfTreeTraversal) {
            isEndOfTreeTraversal = false
            return currentElement()
        }
        popPathLevels(31)
        return currentElement()
    }

    fun popPathLevels(requirement: Int) {
        var currentLevel = 0
        // Counts the low 5-bit groups equal to requirement. That is 0 after a carry in next and 31
        // after a borrow in previous. For example, going 31 to 32 stops at shift 5, so only the
        // leaf is refilled.
        while (currentIndex.getBits(currentLevel) == requirement) {
            currentLevel += 5
        }
        if (currentLevel > 0) {
            val convertedLevel = pathLastIndex - 1 - currentLevel / 5
            fillPath(currentIndex, convertedLevel + 1)
        }
    }

    fun currentElement(): E {
        // The low 5 bits select the slot within the leaf, which is the last path entry.
        val elementIndex = currentIndex and 0x1f
        @Suppress("UNCHECKED_CAST") val currentObject = path[pathLastIndex - 1] as Array<E>

        return currentObject[elementIndex]
    }

    fun fillPath(index: Int, fromLevel: Int) {
        // With height 3, level 1 takes root[bits 10..14], then level 2 takes path[1][bits 5..9].
        var currentShift = (pathLastIndex - fromLevel) * 5
        for (level in fromLevel..<pathLastIndex) {
            @Suppress("UNCHECKED_CAST") val currentObject = path[level - 1] as Array<Any?>

            val leveledIndex = index.getBits(currentShift)
            path[level] = currentObject[leveledIndex]
            currentShift -= 5
        }
    }
}
