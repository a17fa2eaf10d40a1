/*
 * Anything that can report a non-null name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Named {
   @NotNull
   String getName();
}
