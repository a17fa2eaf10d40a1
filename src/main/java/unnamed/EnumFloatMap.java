/*
 * Stores boxed float values under enum keys in a LinkedHashMap; putting an existing key again
 * replaces its value but keeps its original position in iteration order.
 */
package unnamed;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class EnumFloatMap<T> {
   @NotNull
   public final LinkedHashMap values = new LinkedHashMap<>();

   public final void put(Enum key, float value) {
      this.values.put(key, value);
   }

}
