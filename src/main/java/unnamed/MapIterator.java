/*
 * Base iterator over a SnapshotStateMap that walks a delegate entry iterator with one-entry
 * lookahead. next holds the upcoming entry and previous holds the entry just passed. The
 * constructor records the map's modification count and primes next by calling advance. remove
 * checks that count, deletes previous's key from the map and then takes the new count, so removals
 * made through this iterator do not break later ones.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public abstract class MapIterator<K, V> {

    @NotNull
    public final SnapshotStateMap<K, V> map;

    @NotNull
    public final Iterator<Map.Entry<K, V>> delegate;
    /**
     * The upcoming entry; it becomes null once the delegate is exhausted, and that null is what
     * hasNext reports.
     */
    public Map.Entry<? extends K, ? extends V> next;
    public Map.Entry<? extends K, ? extends V> previous;
    /**
     * Compared in remove against the map's current modification count; any mismatch throws
     * ConcurrentModificationException.
     */
    public int expectedModCount;

    public MapIterator(@NotNull SnapshotStateMap<K, V> map, @NotNull Iterator<? extends Map.Entry<? extends K, ? extends V>> delegate) {
        this.map = map;
        this.delegate = (Iterator<Map.Entry<K, V>>) (Iterator) delegate;
        this.expectedModCount = this.map.getReadable$runtime_release().getModification$runtime_release();
        advance();
    }

    /**
     * Shifts the window by one: after entries A and B, advance moves previous from A to B and
     * loads the following entry, or null.
     */
    public final void advance() {
        this.previous = this.next;

        Iterator<Map.Entry<K, V>> iterator = this.delegate;
        this.next = iterator.hasNext() ? iterator.next() : null;
    }

    public final boolean hasNext() {
        return this.next != null;
    }

    public final void remove() {
        SnapshotStateMap<K, V> snapshot = this.map;
        if (snapshot.getReadable$runtime_release().getModification$runtime_release() != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Map.Entry<? extends K, ? extends V> entry = this.previous;
        // previous is null before the first advance past an entry and right after a remove, so
        // calling remove twice in a row throws.
        if (entry == null) {
            throw new IllegalStateException();
        }
        snapshot.remove(entry.getKey());
        this.previous = null;
        Unit unit = Unit.INSTANCE;
        // Taking the count after this iterator's own removal keeps it usable; any other change to
        // the map still makes the next remove throw.
        this.expectedModCount = snapshot.getReadable$runtime_release().getModification$runtime_release();
    }
}
