package unnamed;

import androidx.compose.runtime.ProvidedValue;

/**
 * Source of a ProvidedValue; provide takes no arguments.
 */
public interface ProviderHolder3<T> {
  ProvidedValue provide();
}
