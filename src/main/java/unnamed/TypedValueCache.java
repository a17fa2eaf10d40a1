/*
 * Caches TypedValue objects under int keys, and clear empties the map while holding this object's
 * lock.
 */
package unnamed;

import android.util.TypedValue;
import androidx.collection.MutableIntObjectMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class TypedValueCache {
   @NotNull
   public final MutableIntObjectMap<TypedValue> cache = new MutableIntObjectMap<>();

   /**
    * The lock only helps if every other access to cache also synchronizes on this same object.
    */
   public final void clear() {
      synchronized (this) {
         this.cache.clear();
         Unit unit = Unit.INSTANCE;
      }
   }
}
