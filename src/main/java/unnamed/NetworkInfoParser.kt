/*
 * Parses a NetworkInfo from a JSON string and returns null instead of throwing when the JSON is
 * malformed. Each failure is logged as an error to maintainers and telemetry, together with the
 * input and the exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.context.NetworkInfo
import com.datadog.android.core.internal.persistence.Deserializer
import com.google.gson.JsonParseException

internal class NetworkInfoParser(
    private val internalLogger: InternalLogger
) : Deserializer<String, NetworkInfo> {

    // region Deserializer

    override fun deserialize(model: String): NetworkInfo? {
        return try {
            NetworkInfo.fromJson(model)
        } catch (e: JsonParseException) {
            internalLogger.log(
                level = InternalLogger.Level.ERROR,
                targets = listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                messageBuilder = { "Error while trying to deserialize NetworkInfo: $model" },
                throwable = e
            )
            null
        }
    }

    // endregion

}
