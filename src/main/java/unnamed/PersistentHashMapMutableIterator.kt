/*
 * Mutable iterator over a persistent hash map builder's trie that supports removal during
 * iteration. next records the key it is about to return; remove deletes that key through the
 * builder and then rebuilds the path stack to the following key, since removal can restructure the
 * trie. A modification count copied from the builder detects changes made outside this iterator.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal open class PersistentHashMapMutableIterator<K : Any, V:Any, T>(
    private val builder: PersistentHashMapBuilder<K, V>,
    path: Array<Path<K, V , T>>,
) : TrieNodeBaseIterator<K, V, T>(builder.node, path), MutableIterator<T> {

    var lastKey: K? = null
        private set
    var canRemove: Boolean = false
        private set
    var expectedModCount = builder.modCount
        private set

    /**
     * Rebuilds path from the root down to key using its hash: each level consumes five hash bits
     * and stores the node buffer and position in path[keyIndex] until the key's entry is reached.
     */
    fun fillPath(index: Int, node: TrieNode<*, *>, key: K, keyIndex: Int) {
        val shiftedBitShiftedIndex = keyIndex * 5

        // Deepest level: scan the buffer for the key.
        if (shiftedBitShiftedIndex > 30) {
            path[keyIndex].buffer = node.buffer
            path[keyIndex].size = node.buffer.size
            path[keyIndex].index = 0

            while (path[keyIndex].buffer[path[keyIndex].index]!= key) {
                path[keyIndex].index += 2
            }

            currentIndex = keyIndex

            return
        }

        val currentIndexBit = 1 shl MiscUtils.extractBits(index, shiftedBitShiftedIndex)

        if (node.hasEntryAt(currentIndexBit)) {
            val entryIndex = node.entryIndexOf(currentIndexBit)

            path[keyIndex].buffer = node.buffer
            path[keyIndex].size = Integer.bitCount(node.dataMap) * 2
            path[keyIndex].index = entryIndex

            currentIndex = keyIndex
        } else {
            val nodeIndex = node.childIndexOf(currentIndexBit)
            val child = node.childAt(nodeIndex)

            path[keyIndex].buffer = node.buffer
            path[keyIndex].size = Integer.bitCount(node.dataMap) * 2
            path[keyIndex].index = nodeIndex

            fillPath(index, child, key, keyIndex + 1)
        }
    }

    override fun next(): T {
        if (builder.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }

        if (!hasNext()) {
            throw NoSuchElementException()
        }

        // Captures the key at the current position before super.next advances, so remove knows
        // which entry to delete.
        val key = path[currentIndex].buffer[path[currentIndex].index]
        lastKey = key as K
        canRemove = true

        return super.next()
    }

    override fun remove() {
        if (!canRemove) {
            throw IllegalStateException()
        }

        // When entries remain, the next key is read before removal because the builder may move
        // entries, and the path is then searched again from the root for that key.
        if (hasNext()) {
            val key = path[currentIndex].buffer[path[currentIndex].index]
            val lastKey = lastKey

            (builder as MutableMap<K?, V>).remove(lastKey)
            fillPath(key.hashCode(), builder.node, key as K, 0)

        } else {
            val lastKey = lastKey
            (builder as MutableMap<K?, V>).remove(lastKey)
        }

        this.lastKey = null
        this.canRemove = false
        // Syncs with the builder's count so this iterator's own removal does not trigger
        // ConcurrentModificationException on the next call.
        expectedModCount = builder.modCount
    }
}
