package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

class JsonStringSerializer : JsonTransformingSerializer<String>(
    String.serializer()
) {
    // Any incoming JSON element is kept as its raw JSON text
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // For example, the object {"a":1} becomes the string "{\"a\":1}", and the JSON string "x"
        // keeps its quotes as "\"x\"".
        return JsonPrimitive(element.toString())
    }

    companion object {
        /**
         * One shared instance. No state is kept, so reuse across fields is fine.
         */
        val instance: JsonStringSerializer = JsonStringSerializer()
    }
}
