/*
 * Supplies a non-null Compose ProvidedValue, one composition local binding.
 */
package unnamed;

import androidx.compose.runtime.ProvidedValue;

import org.jetbrains.annotations.NotNull;

public interface ProviderHolder {
    @NotNull
    ProvidedValue provide();
}
