/*
 * Single-method test answering true or false for a non-null object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ObjectPredicate {
   boolean test(@NotNull Object object);
}
