package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface KeyValueStore<K, V> extends ImmutableMapView<K, V> {

   public interface Builder<K, V> extends Map<K, V>, MutableMapMarker {

      @NotNull
      KeyValueStore<K, V> build();
   }
}
