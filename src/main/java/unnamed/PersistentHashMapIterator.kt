/*
 * Iterates a mutable persistent hash map builder and supports remove. Each next checks the
 * builder's modification count. Each remove deletes through the builder and then, if elements
 * remain, rebuilds the path from the new root toward the key the iterator was about to return.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal open class PersistentHashMapIterator<K, V, T>(
  private val builder: PersistentHashMapBuilder<K, V>,
  trieIterator: Array<TrieNodeIterator<K, V, *>>
) : PersistentHashMapBaseIterator<K, V, T>(builder.root, trieIterator) {

    private var lastKey: K? = null
    private var canRemove = false

    private var expectedModCount = builder.modCount

    private fun moveToNode(hash: Int, node: CompactNode<*, *>, expectedKey: K?, index: Int) {
        // Hash bits are used up: this is a collision node, scan its keys linearly
        if (index * 5 > 30) {
            path[index].reset(node.content.size, 0, node.content)
            while (path[index].key() != expectedKey) {
                path[index].moveToNextKey()
            }
            this.index = index
            return
        }
        // One-hot position of this level's five-bit hash slice: a slice value of 3 gives 1 shl 3 =
        // 8, which is tested against the node's entry and child bitmaps.
        val indexInMakeupBitmap = 1 shl hash.extractBits(index * 5)

        if (node.hasEntryAt(indexInMakeupBitmap)) {
            val indexOfKey = node.entryIndexOf(indexInMakeupBitmap)
            path[index].reset(Integer.bitCount(node.dataMap) * 2, indexOfKey, node.content)
            this.index = index
            return
        }

        val indexOfNode = node.childIndexOf(indexInMakeupBitmap)
        val child = node.childAt(indexOfNode)

        path[index].reset(Integer.bitCount(node.dataMap) * 2, indexOfNode, node.content)
        moveToNode(hash, child, expectedKey, index + 1)
    }

    override fun next(): T {
        if (builder.modCount != expectedModCount) throw ConcurrentModificationException()

        if (!hasNext()) throw NoSuchElementException()

        lastKey = path[index].key() as K

        canRemove = true

        return super.next()
    }

    /**
     * Allowed once per next. The current key is captured before removing, since removal can
     * reshape the trie. Afterwards expectedModCount is resynced so the iterator's own change does
     * not trip the concurrent-modification check.
     */
    override fun remove() {
        if (!canRemove) throw IllegalStateException()

        if (hasNext()) {
            val key = path[index].key()
            builder.remove(lastKey)
            moveToNode(key.hashCode(), builder.root, key as K, 0)
        } else {
            builder.remove(lastKey)
        }

        lastKey = null
        canRemove = false
        expectedModCount = builder.modCount
    }
}
