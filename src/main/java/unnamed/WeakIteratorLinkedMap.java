/*
 * Keeps key/value entries in a doubly linked list, with head, tail and a size count, and finds
 * keys by a linear equals scan. Each iterator it hands out is registered as a weak key in
 * iterators. Removing a node first notifies every live iterator, so an iterator can step off the
 * doomed node while its links are still intact. Iterators that are no longer referenced drop out
 * of the weak map, so they need no unregistering. equals, hashCode and toString each walk the
 * entries in list order through a new iterator.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakIteratorLinkedMap<K, V> implements Iterable<Map.Entry<K, V>>
{
    public final WeakHashMap<NodeRemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    public Node<K, V> head;
    public int size = 0;
    public Node<K, V> tail;

    public Node<K, V> findNode(final K other) {
        Node<K, V> head;
        // Returns null when no node matches. Keys are compared with key.equals(other), so a null
        // argument matches nothing.
        for (head = this.head; head != null && !head.key.equals(other); head = head.next) {}
        return head;
    }

    public V remove(@NonNull final K k) {
        final Node<K, V> node = this.findNode(k);
        if (node == null) {
            return null;
        }
        // Notification must come before unlinking: iterators use the removed node's prev and next
        // to move past it, and those links are cleared below.
        --this.size;
        final WeakHashMap<NodeRemovalListener<K, V>, Boolean> iterators = this.iterators;
        if (!iterators.isEmpty()) {
            final Iterator<NodeRemovalListener<K, V>> iterator = iterators.keySet().iterator();
            while (iterator.hasNext()) {
                iterator.next().nodeRemoved((Node<K, V>)node);
            }
        }
        // Relinks the neighbours around the node. A missing prev or next means it was the head or
        // tail, so that end pointer moves instead.
        if (node.prev != null) {
            node.prev.next = node.next;
        }
        else {
            this.head = node.next;
        }
        if (node.next != null) {
            node.next.prev = node.prev;
        }
        else {
            this.tail = node.prev;
        }
        node.next = null;
        node.prev = null;
        return (V)node.value;
    }

    public final boolean equals(final Object o) {
        final boolean b = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeakIteratorLinkedMap)) {
            return false;
        }
        final WeakIteratorLinkedMap weakIteratorLinkedMap = (WeakIteratorLinkedMap)o;
        // Equal maps need the same size and pairwise-equal entries in the same order, so the same
        // entries in a different order are not equal.
        if (this.size != weakIteratorLinkedMap.size) {
            return false;
        }
        final Iterator<Map.Entry<K, V>> iterator = this.iterator();
        final Iterator iterator2 = weakIteratorLinkedMap.iterator();
        while (((BaseIterator)iterator).hasNext() && ((BaseIterator)iterator2).hasNext()) {
            final Map.Entry entry = (Map.Entry)((BaseIterator)iterator).next();
            final Object next = ((BaseIterator)iterator2).next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        if (((BaseIterator)iterator).hasNext() || ((BaseIterator)iterator2).hasNext()) {
            return !b;
        }
        return b;
    }

    public final int hashCode() {
        int n = 0;
        final Iterator<Map.Entry<K, V>> iterator = this.iterator();
        while (((BaseIterator)iterator).hasNext()) {
            // A sum of entry hashes, so it does not depend on entry order.
            n += ((Map.Entry)((BaseIterator)iterator).next()).hashCode();
        }
        return n;
    }

    @NonNull
    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        final AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail);
        // Registering the iterator lets remove move its cursor. The Boolean value is only a
        // placeholder for the weak set.
        this.iterators.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("[");
        // Builds "[k1=v1, k2=v2]", adding a separator only when another entry follows.
        final Iterator<Map.Entry<K, V>> iterator = this.iterator();
        while (((BaseIterator)iterator).hasNext()) {
            sb.append(((Map.Entry)((BaseIterator)iterator).next()).toString());
            if (((BaseIterator)iterator).hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public static final class AscendingIterator<K, V> extends BaseIterator<K, V>
    {
        public AscendingIterator(final Node<K, V> node, final Node<K, V> node2) {
            super(node, node2);
        }

        @Override
        public final Node<K, V> advance(final Node<K, V> node) {
            return node.next;
        }

        @Override
        public final Node<K, V> retreat(final Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * cursor is the next node to return and end is the last one. When cursor reaches end,
     * iteration stops, and next returns null once exhausted instead of throwing.
     */
    public abstract static class BaseIterator<K, V> extends NodeRemovalListener<K, V> implements Iterator
    {
        public Node<K, V> cursor;
        public Node<K, V> end;

        public BaseIterator(final Node<K, V> start, final Node<K, V> end) {
            this.end = end;
            this.cursor = start;
        }

        public abstract Node<K, V> advance(final Node<K, V> node);

        @Override
        public final void nodeRemoved(@NonNull final Node<K, V> node) {
            // If the removed node is both cursor and end, no nodes remain to return, so both are
            // cleared. end is now null, so the two checks below do nothing.
            if (this.end == node && node == this.cursor) {
                this.cursor = null;
                this.end = null;
            }
            // Removing end pulls it back one step toward the cursor. For example, with A, B, C,
            // cursor B and end C, removing C makes end B, so B is the last node returned.
            if (this.end == node) {
                this.end = this.retreat(this.end);
            }
            // Removing the cursor moves it on to the next node. For example, with cursor B and end
            // C, removing B moves the cursor to C, read through B's links before they are cleared.
            if (this.cursor == node) {
                this.cursor = ((this.cursor != this.end && this.end != null) ? this.advance(this.cursor) : null);
            }
        }

        @Override
        public final boolean hasNext() {
            return this.cursor != null;
        }

        @Override
        public final Object next() {
            final Node<K, V> cursor = this.cursor;
            this.cursor = ((this.cursor != this.end && this.end != null) ? this.advance(this.cursor) : null);
            return cursor;
        }

        public abstract Node<K, V> retreat(final Node<K, V> node);
    }

    /**
     * Mirror of the ascending iterator: advance follows prev links and retreat follows next links,
     * so nodeRemoved keeps cursor and end consistent in reverse order.
     */
    public static final class DescendingIterator<K, V> extends BaseIterator<K, V>
    {
        public DescendingIterator(final Node<K, V> node, final Node<K, V> node2) {
            super(node, node2);
        }

        @Override
        public final Node<K, V> advance(final Node<K, V> node) {
            return node.prev;
        }

        @Override
        public final Node<K, V> retreat(final Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Forward walk that follows live links instead of a fixed end. beforeStart means no node has
     * been returned yet, so the next call returns whatever head is at that time.
     */
    public final class ForwardIterator extends NodeRemovalListener<K, V> implements Iterator
    {
        public Node<K, V> cursor;
        public boolean beforeStart;

        public ForwardIterator() {
            super();
            this.beforeStart = true;
        }

        @Override
        public final void nodeRemoved(@NonNull final Node<K, V> node) {
            // Moving back to the removed node's prev makes the following next return that
            // neighbour's updated next. When the head was removed, prev is null, so the iterator
            // returns to its before-start state and picks up the new head.
            if (node == this.cursor) {
                this.cursor = this.cursor.prev;
                this.beforeStart = (this.cursor == null);
            }
        }

        @Override
        public final boolean hasNext() {
            final boolean beforeStart = this.beforeStart;
            boolean b2;
            if (beforeStart) {
                b2 = (WeakIteratorLinkedMap.this.head != null && true);
            }
            else {
                // After the first next, more remain only if the current node has a successor.
                b2 = (this.cursor != null && this.cursor.next != null);
            }
            return b2;
        }

        @Override
        public final Object next() {
            if (this.beforeStart) {
                this.beforeStart = false;
                this.cursor = WeakIteratorLinkedMap.this.head;
            }
            else {
                this.cursor = ((this.cursor != null) ? this.cursor.next : null);
            }
            return this.cursor;
        }
    }

    public abstract static class NodeRemovalListener<K, V>
    {
        public abstract void nodeRemoved(@NonNull final Node<K, V> node);
    }

    /**
     * Immutable entry whose key and value must be non-null. equals and hashCode use both key and
     * value, the hash being key hash XOR value hash. prev and next are the only mutable state, and
     * only the list changes them.
     */
    public static final class Node<K, V> implements Map.Entry<K, V>
    {
        @NonNull
        public final K key;
        public Node<K, V> next;
        public Node<K, V> prev;
        @NonNull
        public final V value;

        public Node(@NonNull final K key, @NonNull final V value) {
            this.key = key;
            this.value = value;
        }

        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Node)) {
                return false;
            }
            final Node node = (Node)o;
            return this.key.equals(node.key) && this.value.equals(node.value);
        }

        @NonNull
        @Override
        public final K getKey() {
            return this.key;
        }

        @NonNull
        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        /**
         * Values cannot be changed through an entry; setValue always throws.
         */
        @Override
        public final V setValue(final V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return this.key + "=" + this.value;
        }
    }
}
