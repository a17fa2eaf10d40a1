/*
 * Predicate over RawBatchEvent; returning true keeps the event.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ItemFilter {
   boolean accept(@NotNull RawBatchEvent event);
}
