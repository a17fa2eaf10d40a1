/*
 * Presents a window of a SnapshotStateList, starting at offset and spanning size elements, as a
 * mutable list whose reads and writes go to the parent at shifted indices. Most operations first
 * compare the parent's modification count with expectedModCount and throw
 * ConcurrentModificationException on a mismatch. Each successful write through this view refreshes
 * that count, so only changes made through this view keep it valid. clear and retainAll edit a
 * copy of the parent's persistent list and commit it into the snapshot state record, retrying when
 * another write raced in. Iterators read through the view but reject every change.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

import java.util.ConcurrentModificationException

/**
 * A live subList wrapper for [SnapshotStateList] that supports mutation operations like
 * [add], [remove] and [clear].
 */
class SnapshotStateSubList<T>(
    val parentList: SnapshotStateList<T>,
    val offset: Int,
    toIndex: Int,
) : MutableList<T> {
    /**
     * Parent's modification count as last seen or written by this view; any other value means the
     * parent changed elsewhere.
     */
    var expectedModCount: Int = parentList.modificationCount()
    /**
     * Element count of the window, tracked locally rather than read from the parent; e.g. offset 2
     * and toIndex 5 give size 3.
     */
    override var size: Int = toIndex - offset

    override fun add(element: T): Boolean {
        checkModCount()
        // Appends at the window's end, parent index offset + size; e.g. offset 2 and size 3 insert
        // at parent index 5.
        parentList.add(offset + size, element)
        size++
        expectedModCount = parentList.modificationCount()
        return true
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return addAll(size, elements)
    }

    override fun listIterator(): MutableListIterator<T> {
        return listIterator(0)
    }

    override fun remove(element: T): Boolean {
        // Only the first match is removed; the index is relative to the view.
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    override fun subList(
        fromIndex: Int,
        toIndex: Int,
    ): MutableList<T> {
        // Bounds are checked against this view's size, then shifted by offset so the new view
        // addresses the parent directly; e.g. offset 2 with subList(1, 3) covers parent indices 3
        // until 5.
        if (!(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size)) {
            MiscUtils.throwError("fromIndex or toIndex are out of bounds")
        }
        checkModCount()
        // The new view keeps its own expected count, so its writes change the parent's count as
        // seen by this view.
        return SnapshotStateSubList(parentList, fromIndex + offset, toIndex + offset)
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        checkModCount()
        val cursor = IntHolder2()
        // The cursor holds the index of the last element returned, so it starts one before index
        // and next() yields index.
        cursor.value = index - 1
        return SubListIterator(cursor, this)
    }

    override fun addAll(
        index: Int,
        elements: Collection<T>,
    ): Boolean {
        checkModCount()
        val added = parentList.addAll(offset + index, elements)
        // Size and count change only when the parent reports a change, so an empty collection
        // leaves both untouched.
        if (added) {
            size += elements.size
            expectedModCount = parentList.modificationCount()
        }
        return added
    }

    override fun removeAt(index: Int): T {
        checkModCount()
        val result = parentList.removeAt(offset + index)
        size--
        expectedModCount = parentList.modificationCount()
        return result
    }

    override fun set(
        index: Int,
        element: T,
    ): T {
        // The index is checked against the view size, so the write stays inside the window.
        checkIndex(index, size)
        checkModCount()
        val previous = parentList.set(index + offset, element)
        expectedModCount = parentList.modificationCount()
        return previous
    }

    override fun add(
        index: Int,
        element: T,
    ) {
        checkModCount()
        parentList.add(offset + index, element)
        size++
        expectedModCount = parentList.modificationCount()
    }

    fun checkModCount() {
        // A mismatch means the parent was changed other than through this view since its last
        // write.
        if (parentList.modificationCount() != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    override fun clear() {
        // An empty view does nothing, not even the modification check.
        if (size > 0) {
            checkModCount()
            val list = parentList
            val start = offset
            val end = size + start
            // Retries until no other write changed the list between reading and writing it
            do {
                var currentModification = 0
                // The current list and its modification number are read together under the
                // state-list lock, so both belong to the same record.
                val oldList = synchronized(stateListLock) {
                    val current = readRecord(list.firstRecord as SnapshotStateList.StateRecord<T>)
                    currentModification = current.modification
                    current.list
                }
                // A builder copy is edited, dropping parent range start until end, so the list
                // just read stays unchanged.
                val builder = oldList!!.toBuilder()
                builder.subList(start, end).clear()
                val newList = builder.build()
                // An unchanged result ends the loop with no commit.
                if (newList == oldList) {
                    break
                }
                val firstRecord = list.firstRecord as SnapshotStateList.StateRecord<T>
                var updated = false
                // Under the global snapshot lock, the record writable in the active snapshot is
                // fetched. The new list is committed only if that record's modification number
                // still equals the one read; otherwise the loop rebuilds from fresh data.
                val snapshot = synchronized(globalSnapshotLock) {
                    val current = activeSnapshot()
                    val writable = writableRecordFor(firstRecord, list, current)
                    synchronized(stateListLock) {
                        val modification = writable.modification
                        if (modification == currentModification) {
                            writable.list = newList
                            writable.modification = modification + 1
                            writable.structuralChanges++
                            updated = true
                        }
                    }
                    current
                }
                // The active snapshot is told of the write after each attempt.
                notifyStateWrite(snapshot, list)
            } while (!updated)
            // The whole window is gone, so the view becomes empty but keeps its offset.
            size = 0
            expectedModCount = parentList.modificationCount()
        }
    }

    override fun contains(element: T): Boolean {
        return indexOf(element) >= 0
    }

    /**
     * Each element is searched for separately through contains.
     */
    override fun containsAll(elements: Collection<T>): Boolean = elements.all { contains(it) }

    override fun get(index: Int): T {
        checkModCount()
        checkIndex(index, size)
        return parentList.get(offset + index)
    }

    override fun indexOf(element: T): Int {
        checkModCount()
        // Scans only parent indices offset until offset + size and returns the position relative
        // to the view.
        for (index in offset..<offset + size) {
            if (element == parentList.get(index)) {
                return index - offset
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean = size == 0

    override fun iterator(): MutableIterator<T> {
        return listIterator(0)
    }

    override fun lastIndexOf(element: T): Int {
        checkModCount()
        // Scans backwards from the window's last parent index; an empty view gives an empty range
        // and -1.
        for (index in offset + size - 1 downTo offset) {
            if (element == parentList.get(index)) {
                return index - offset
            }
        }
        return -1
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var anyRemoved = false
        for (element in elements) {
            // remove is called before the or, so every listed element gets its own removal
            // attempt.
            anyRemoved = remove(element) || anyRemoved
        }
        return anyRemoved
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        checkModCount()
        val list = parentList
        val start = offset
        val end = start + size
        // Parent size before the commit; its drop afterwards is taken as the number removed from
        // the window.
        val before = list.size
        // Retries until no other write changed the list between reading and writing it
        do {
            var currentModification = 0
            val oldList = synchronized(stateListLock) {
                val current = readRecord(list.firstRecord as SnapshotStateList.StateRecord<T>)
                currentModification = current.modification
                current.list
            }
            val builder = oldList!!.toBuilder()
            // Drops elements of the window that are not in elements, through the builder's subList
            // over parent range start until end.
            builder.subList(start, end).retainAll(elements)
            val newList = builder.build()
            if (newList == oldList) {
                break
            }
            val firstRecord = list.firstRecord as SnapshotStateList.StateRecord<T>
            var updated = false
            val snapshot = synchronized(globalSnapshotLock) {
                val current = activeSnapshot()
                val writable = writableRecordFor(firstRecord, list, current)
                synchronized(stateListLock) {
                    val modification = writable.modification
                    // Commits only if no other write changed the record since it was read;
                    // otherwise the loop retries.
                    if (modification == currentModification) {
                        writable.list = newList
                        writable.modification = modification + 1
                        writable.structuralChanges++
                        updated = true
                    }
                }
                current
            }
            notifyStateWrite(snapshot, list)
        } while (!updated)
        val after = list.size
        // E.g. a parent of 10 and a window of 4 where one element is kept: the parent drops to 7,
        // so 3 are removed and size becomes 1.
        val removedOperations = before - after
        if (removedOperations > 0) {
            expectedModCount = parentList.modificationCount()
            size -= removedOperations
        }
        return removedOperations > 0
    }

    /**
     * Reads go through subList.get, so each step still runs the view's modification check.
     */
    class SubListIterator<T>(
        val cursor: IntHolder2,
        val subList: SnapshotStateSubList<T>,
    ) : MutableListIterator<T> {
        override fun add(element: T) {
            // Every iterator write is rejected; changes go through the view itself.
            throw IllegalStateException("Cannot modify a state list through an iterator")
        }

        /**
         * The cursor marks the last returned element, so a next one exists while it is below size
         * - 1.
         */
        override fun hasNext(): Boolean = cursor.value < subList.size - 1

        /**
         * Cursor -1 means the position before the first element.
         */
        override fun hasPrevious(): Boolean = cursor.value >= 0

        override fun next(): T {
            val next = cursor.value + 1
            // The index is checked against the view size before the cursor moves.
            checkIndex(next, subList.size)
            cursor.value = next
            return subList.get(next)
        }

        override fun nextIndex(): Int = cursor.value + 1

        override fun previous(): T {
            val value = cursor.value
            // Returns the element at the cursor, then steps the cursor back by one.
            checkIndex(value, subList.size)
            cursor.value = value - 1
            return subList.get(value)
        }

        override fun previousIndex(): Int = cursor.value

        override fun remove() {
            throw IllegalStateException("Cannot modify a state list through an iterator")
        }

        override fun set(element: T) {
            throw IllegalStateException("Cannot modify a state list through an iterator")
        }
    }
}
