/*
 * Maps each model through eventMapper before serializing; a null mapping returns null and skips
 * serialization.
 */
package unnamed

import com.datadog.android.core.persistence.Serializer

class MappedSerializer<T : Any>(
    val eventMapper: Transformer4<T>,
    val serializer: Serializer<T>
) : Serializer<T> {
    override fun serialize(model: T): String? = eventMapper.transform(model)?.let {
        serializer.serialize(it)
    }
}
