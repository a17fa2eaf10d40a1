package unnamed;

import android.util.TypedValue;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class TypedValueCache {
   @NotNull
   public final ResettableList<TypedValue> cache = new ResettableList<>();

   public final void clear() {
      // Holds this object's monitor. Other access to cache needs the same lock to see a consistent
      // state.
      synchronized (this) {
         this.cache.reset();
         Unit unit = Unit.INSTANCE;
      }
   }
}
