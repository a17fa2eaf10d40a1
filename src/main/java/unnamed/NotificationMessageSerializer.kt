/*
 * Prepares push notification JSON before decoding. When the object has a "data" field, its string
 * content is parsed as a JSON object and its keys are merged into the top level. The wrapped
 * NotificationMessage serializer then reads those keys as ordinary fields.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import se.elnefen.carealot.internal.push.NotificationMessage

class NotificationMessageSerializer(serializer: KSerializer<NotificationMessage>) :
    JsonTransformingSerializer<NotificationMessage>(serializer) {

    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Without a "data" key, the element is passed through unchanged.
        val dataJson = element.jsonObject["data"] ?: return element

        // jsonPrimitive throws if "data" is an object or array instead of a string, and content
        // yields the raw string text.
        val dataStr = dataJson.jsonPrimitive.content
        val stringToJsonElementMap = Json.decodeFromString(
            MapSerializer(String.serializer(), JsonElement.serializer()),
            dataStr
        )

        // In the map addition, keys from data replace same-named top-level keys, and "data" itself
        // stays. For example, {"data":"{\"a\":1}","b":2} becomes b, data and a.
        return JsonObject(element.jsonObject + stringToJsonElementMap)
    }

    companion object {
        val INSTANCE = NotificationMessageSerializer(NotificationMessage.serializer())
    }
}
