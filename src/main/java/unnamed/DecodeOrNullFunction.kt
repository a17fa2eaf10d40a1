/*
 * Wraps a single null-aware decode step as a function that runs only when invoked.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.TaggedDecoder

@OptIn(InternalSerializationApi::class)
class DecodeOrNullFunction(
    val decoder: TaggedDecoder<Any?>,
    val deserializer: DeserializationStrategy<Any?>,
    val value: Any?
) : () -> Any? {
    override fun invoke(): Any? =
        if (deserializer.descriptor.isNullable || decoder.decodeNotNullMark()) {
            decoder.decodeSerializableValue(deserializer)
        } else {
            null
        }
}
