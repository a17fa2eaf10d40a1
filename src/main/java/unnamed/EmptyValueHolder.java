/*
 * Holds one shared OpenAddressHashMap, constructed with argument 0 and exposed as EMPTY.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EmptyValueHolder {
   @NotNull
   public static final OpenAddressHashMap<Object> EMPTY = new OpenAddressHashMap<>(0);
}
