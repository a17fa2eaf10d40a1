package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EntryIterator<K, V> extends TrieIteratorBase {
   @NotNull
   public final PersistentMapBuilder<K, V> map;

   public EntryIterator(@NotNull PersistentMapBuilder<K, V> map) {
      this.map = map;
   }

   public final Object next() {
      // keys and values are stored next to each other in the buffer
      int i = this.index;
      this.index = i + 2;
      Object key = this.buffer[i];
      Object value = this.buffer[i + 1];
      PersistentMapBuilder<K, V> builder = this.map;
      return new LruEntry<>(builder, (K) key, (V) value);
   }
}
