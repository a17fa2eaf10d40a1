/*
 * Id-keyed store of request factories with add, remove and clear operations.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface EventBuffer {
   void clear();

   boolean remove(long id, @NotNull RequestFactory request);

   boolean add(long id, @NotNull RequestFactory request);
}
