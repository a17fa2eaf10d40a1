/*
 * Lazily produces one of three unrelated results chosen by kind, reading its two untyped arguments
 * through casts that throw if the types don't match. Kind 0 formats a warning about a malformed
 * tracking url. Kind 1 builds a map from a serial descriptor's JSON names to element indexes. Any
 * other kind tries to page a DrawState backward on the given coroutine scope.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

internal class MultiPurposeSupplier(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val format = "You are using a malformed url \"%s\" to setup %s tracking. It will be dropped. Please try using a host name instead, e.g.: \"example.com\""
                val args = arrayOf(first as String, second as String)
                // Here first is the url and second the tracking name, and Locale.US keeps the
                // formatting independent of the device locale.
                format.format(Locale.US, *args)
            }
            1 -> {
                val result = LinkedHashMap<String, Int>()
                val json = second as Json
                val descriptor = first as SerialDescriptor
                // Lowercasing applies only to enum descriptors when the Json configuration decodes
                // enums case-insensitively.
                val isCaseInsensitive = json.configuration.decodeEnumsCaseInsensitive &&
                        descriptor.kind == SerialKind.ENUM
                JsonAlternativeNames.validate(json, descriptor)
                val descriptorSize = descriptor.elementsCount
                for (i in 0..<descriptorSize) {
                    val aliases = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>()
                    val aliasAnnotation =
                        if (aliases.size == 1) aliases.first() else null
                    if (aliasAnnotation != null) for (alias in aliasAnnotation.names) {
                        val realName = if (isCaseInsensitive) alias.lowercase() else alias
                        JsonAlternativeNames.putName(result, descriptor, realName, i)
                    }
                    // Element names are only added when they must be matched case-insensitively.
                    val name = if (isCaseInsensitive) descriptor.getElementName(i)
                        .lowercase() else null
                    if (name != null) {
                        JsonAlternativeNames.putName(result, descriptor, name, i)
                    }
                }
                // Returns a shared empty map when nothing was collected, for example for a
                // case-sensitive descriptor with no aliases.
                return if (result.isEmpty()) emptyMap<String, Int>() else result
            }
            else -> {
                var findPreviousRDSStoredResponse = false
                val channel = first as DrawState
                // Returns true once pageBackward is launched, not when it completes, and false
                // whenever canPageBackward is false.
                if (channel.canPageBackward()) {
                    (second as CoroutineScope).launch {
                        channel.pageBackward()
                    }
                    findPreviousRDSStoredResponse = true
                }
                return findPreviousRDSStoredResponse
            }
        }
    }
}
