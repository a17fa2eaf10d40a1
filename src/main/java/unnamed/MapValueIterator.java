/*
 * Iterates the values of a snapshot state map on top of the base map iterator, returning the value
 * of each pending entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MapValueIterator<K, V> extends MapIterator<K, V> implements Iterator<V>, KMappedMarker {
   public MapValueIterator(SnapshotStateMap map, Iterator iterator) {
      super(map, iterator);
   }

   @Override
   public final V next() {
      Map.Entry<? extends K, ? extends V> entry = this.next;
      // With no pending entry, iteration is past the end. The entry is captured before advancing
      // so the current one is returned.
      if (entry == null) {
         throw new IllegalStateException();
      }
      this.advance();
      return entry.getValue();
   }
}
