/*
 * Converts a MappingSource into a result object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Mapper<T> {
    Object map(@NotNull MappingSource source);
}
