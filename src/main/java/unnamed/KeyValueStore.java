/*
 * An immutable map type whose Builder is a mutable map that produces a KeyValueStore when build is
 * called.
 */
package unnamed;

import java.util.Map;
import kotlinx.collections.immutable.ImmutableMap;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMutableMap;

public interface KeyValueStore<K, V> extends ImmutableMap<K, V> {

   public interface Builder<K, V> extends Map<K, V>, KMutableMap {

      @NotNull
      KeyValueStore<K, V> build();
   }
}
