/*
 * Builds the descriptor for a polymorphic serializer: an open polymorphic descriptor filled in by
 * PolymorphicDescriptorBuilder, then bound to the serializer's base class. The file-wide
 * suppression lets it call library members that aren't publicly visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext

internal class PolymorphicDescriptorFactory(private val serializer: PolymorphicClassSerializer<*>) : Function0<SerialDescriptor> {
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(): SerialDescriptor {
        val serialDescriptor = buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic",
            PolymorphicKind.OPEN,
            builder = PolymorphicDescriptorBuilder(serializer),
        )
        // Attaches the base class as the descriptor's context, since the serial name is the same
        // for every such serializer.
        return serialDescriptor.withContext(serializer.baseClass)
    }
}
