package unnamed

import java.util.NoSuchElementException

abstract class PersistentHashMapBaseIterator<K, V, T>(node: TrieNode<K, V>, private val path: Array<PathElement<K, V, T>>) : Iterator<T> {
    private var currentIndex: Int = 0

    private var hasNextValue = true

    init {
        // Each set bit in Code stands for one key/value pair taking two buffer slots. For example,
        // 3 bits give size 6, so slots 6 and beyond hold child nodes.
        path[0].also { t -> t.buffer = node.Z; t.size = Integer.bitCount(node.Code) * 2; t.index = 0 }
        currentIndex = 0
        moveToNext()
    }

    fun moveToNext() {
        var i = currentIndex

        if (path[i].let { it.index < it.size }) {
            // Path already moved to next key/value
            return
        }

        while (i > -1) {
            val firstHasNext = descendFrom(i)

            // The first child chain held no data. Step past that child and try the next one once.
            if (firstHasNext == -1 && (path[i].let { it.index < it.buffer.size })) {
                // We went down a state without finding next value
                // Skip current node item and re-descent
                path[i].index += 1
                val hasNext = descendFrom(i)
                if (hasNext != -1) {
                    i = hasNext
                    currentIndex = i
                    return
                }
            } else if (firstHasNext != -1) {
                i = firstHasNext
                currentIndex = i
                return
            }

            // This level is exhausted. Advance the parent past the child just finished, then clear
            // this level and climb.
            if (i > 0) {
                path[i - 1].let { it.index = it.index + 1 }
            }

            path[i].also { t -> t.buffer = TrieNode.B.Z; t.size = 0; t.index = 0 }
            i--
        }
        // Climbed above the root with nothing left, so hasNext is false from now on.
        hasNextValue = false
    }

    // Returns the first level from i down that still has data, or -1 if there is none
    fun descendFrom(i: Int): Int {
        return if (path[i].let { it.index < it.size }) {
            i
        } else {
            val buffer = path[i].let { it.buffer }
            val index = path[i].let { it.index }
            if (index < buffer.size) {
                val valNode = buffer[index] as TrieNode<K, V>

                if (i == 6) {
                    // At this depth the whole buffer of the next level counts as data
                    path[i + 1].also { t -> t.buffer = valNode.Z; t.size = valNode.Z.size; t.index = 0 }
                } else {
                    path[i + 1].also { t -> t.buffer = valNode.Z; t.size = Integer.bitCount(valNode.Code) * 2; t.index = 0 }
                }

                descendFrom(i + 1)
            } else {
                -1
            }
        }
    }

    final override fun hasNext() = hasNextValue

    override fun next(): T {
        if (!hasNextValue) {
            throw NoSuchElementException()
        }
        // Read before moveToNext, which may change currentIndex and reset path levels.
        val result = path[currentIndex].next()
        moveToNext()
        return result
    }
}
