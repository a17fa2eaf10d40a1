/*
 * Contract for a store that maps string keys to ArrayList values, reports and removes keys, and
 * takes listeners.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface KeyedListStore {
   void registerListener(@NotNull StoreListener listener);

   @NotNull
   ArrayList get(@NotNull String key);

   boolean containsKey(@NotNull String key);

   boolean removeKey(@NotNull String key);
}
