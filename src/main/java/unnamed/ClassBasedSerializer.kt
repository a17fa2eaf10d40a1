package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer

/**
 * Reads a sealed class from JSON by its content: of the subclasses whose required fields all
 * appear in the object, the one that matches the most fields is chosen. Writing uses the
 * subclass's own serializer.
 */
open class ClassBasedSerializer<T : Any>(private val baseClass: KClass<T>) :
    JsonContentPolymorphicSerializer<T>(baseClass) {

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<T> {
        val keys = element.jsonObject.keys
        var best: DeserializationStrategy<T>? = null
        var bestCount = -1
        for (subclass in baseClass.sealedSubclasses) {
            val serializer = subclass.serializer()
            val descriptor = serializer.descriptor
            val names = (0 until descriptor.elementsCount).map { descriptor.getElementName(it) }
            val complete = (0 until descriptor.elementsCount).all {
                descriptor.isElementOptional(it) || descriptor.getElementName(it) in keys
            }
            val count = names.count { it in keys }
            if (complete && count > bestCount) {
                best = serializer as DeserializationStrategy<T>
                bestCount = count
            }
        }
        return best ?: throw SerializationException(
            "No subclass of ${baseClass.simpleName} matches the fields ${keys}"
        )
    }
}
