package unnamed;

import java.util.Map;
import kotlinx.collections.immutable.ImmutableMap;

import org.jetbrains.annotations.NotNull;

public interface KeyValueStore<K, V> extends ImmutableMap<K, V> {

   public interface Builder<K, V> extends Map<K, V>, MutableMapMarker {

      @NotNull
      KeyValueStore<K, V> build();
   }
}
