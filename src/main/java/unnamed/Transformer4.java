/*
 * Maps a non-null value to a value of the same type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Transformer4<T> {
    T transform(@NotNull T value);
}
