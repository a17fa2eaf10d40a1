package unnamed

import com.datadog.android.core.internal.persistence.Deserializer

/**
 * Holds a reference to [EventMetaDeserializer] as a deserializer of [RumEventMeta].
 */
class EventMetaDeserializerHolder(
    eventMetaDeserializer: EventMetaDeserializer
) {
    /**
     * Exposed as a plain Java field, typed only as the Deserializer interface.
     */
    @JvmField
    val deserializer: Deserializer<ByteArray, RumEventMeta> = eventMetaDeserializer
}
