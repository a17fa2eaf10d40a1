/*
 * Supplies a serial descriptor and builds a value from given value accessors.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import org.jetbrains.annotations.NotNull;

public interface Provider2<T> {
    @NotNull
    SerialDescriptor getDescriptor();

    T provide(@NotNull ValueAccessors valueAccessors);
}
