/*
 * Turns a JSON string into a UserInfo, or returns null when parsing fails. An
 * IllegalStateException, such as the one asJsonObject raises for non-object JSON, is wrapped in a
 * JsonParseException. A single handler then logs the failure as an error to maintainers and
 * telemetry, with the input, and yields null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.context.UserInfo
import com.datadog.android.core.internal.persistence.Deserializer
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

class UserInfoDeserializer(
    private val internalLogger: InternalLogger
) : Deserializer<String, UserInfo> {
    override fun deserialize(model: String): UserInfo? = try {
        try {
            val jsonObject: JsonObject = JsonParser.parseString(model).asJsonObject
            UserInfo.fromJsonObject(jsonObject)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type UserInfo", e)
        }
    } catch (e: JsonParseException) {
        internalLogger.log(
            InternalLogger.Level.ERROR,
            listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
            LogMessageBuilder(2, model),
            e
        )
        null
    }
}
