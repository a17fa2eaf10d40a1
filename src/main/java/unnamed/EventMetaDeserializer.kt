/*
 * Rebuilds RUM event metadata from stored bytes for Datadog's persistence layer: it decodes the
 * bytes as UTF-8 and parses them with RumEventMeta.fromJson.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import com.datadog.android.core.internal.persistence.Deserializer
import com.google.gson.JsonParseException

/**
 * Reads a [RumEventMeta] from its UTF-8 JSON bytes; an empty or unreadable input gives null.
 */
class EventMetaDeserializer(
    private val internalLogger: InternalLogger
) : Deserializer<ByteArray, RumEventMeta> {

    override fun deserialize(model: ByteArray): RumEventMeta? {
        // Returns null for empty input without logging anything.
        if (model.isEmpty()) return null
        return try {
            RumEventMeta.fromJson(String(model, Charsets.UTF_8), internalLogger)
        } catch (e: JsonParseException) {
            internalLogger.log(
                level = InternalLogger.Level.ERROR,
                targets = listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                messageBuilder = { "Error while trying to deserialize the RumEventMeta" },
                throwable = e
            )
            null
        }
    }
}
