/*
 * Contract for storing a typed value under a semantics property key.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import org.jetbrains.annotations.NotNull;

public interface PropertyWriter {

  <T> void set(@NotNull SemanticsPropertyKey<T> key, T value);
}
