/*
 * Decoder contract that also exposes the active Json configuration and can produce a JsonElement.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import org.jetbrains.annotations.NotNull;

public interface JsonConvertible extends ValueAccessors, CompositeDecoder {
    @NotNull
    Json getConfig();

    @NotNull
    JsonElement toJsonElement();
}
