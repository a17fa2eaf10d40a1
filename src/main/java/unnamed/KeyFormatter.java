/*
 * Turns a non-null value into a String using a FormatContext.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface KeyFormatter<T> {

    String format(@NotNull T value, @NotNull FormatContext formatContext);
}
