package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The key's type parameter ties the value type to the key at compile time.
 */
public interface PropertyWriter {

  <T> void set(@NotNull PropertyKey<T> key, T value);
}
