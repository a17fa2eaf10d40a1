package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class EntryIterator2<K, V> extends MapIterator<K, V> implements Iterator, KMappedMarker {
    @Override // java.util.Iterator
    public final Object next() {
        // Comodification is checked first. A null previous then throws IllegalStateException
        // instead of returning an entry.
        checkForComodification();
        if (this.previous == null) {
            throw new IllegalStateException();
        }
        return new MapEntry((EntryIterator2<Object, Object>) this);
    }

    public EntryIterator2(SnapshotStateMap snapshotStateMap, Iterator it) {
        super(snapshotStateMap, it);
    }
}
