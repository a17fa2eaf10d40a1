/*
 * Kotlinx serializer that also exposes the serializers of its child elements.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public interface GeneratedSerializer<T> extends KSerializer<T> {
    @NotNull
    KSerializer<?>[] getChildSerializers();
}
