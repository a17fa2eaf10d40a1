/*
 * Decides whether a serial descriptor is inline and equal to the descriptor of UInt, ULong, UByte
 * or UShort.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(ExperimentalUnsignedTypes::class)
private val supportedDescriptors = setOf(
    UInt.serializer().descriptor,
    ULong.serializer().descriptor,
    UByte.serializer().descriptor,
    UShort.serializer().descriptor,
)

fun SerialDescriptor.isSupported() = isInline && supportedDescriptors.contains(this)
