package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class EntryIterator2<K, V> extends MapIterator<K, V> implements Iterator, KMappedMarker {
    @Override // java.util.Iterator
    public final Object next() {
        // Comodification is checked first, then the iterator advances. A null previous (no entry
        // left) then throws IllegalStateException instead of returning an entry.
        checkForComodification();
        advance();
        if (this.previous == null) {
            throw new IllegalStateException();
        }
        return new MapEntry((EntryIterator2<Object, Object>) this);
    }

    public EntryIterator2(SnapshotStateMap snapshotStateMap, Iterator it) {
        super(snapshotStateMap, it);
    }
}
