/*
 * Describes a sealed value as two elements: a "type" string at index 0, then a contextual "value"
 * at index 1. The value's descriptor is named after the base class's simple name, and
 * SealedElementsBuilder fills in its subclasses. The serializer's annotations are copied onto the
 * outer descriptor.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal class SealedDescriptorBuilder(
    val sealedSerializer: ElementMap<Any>
): Function1<ClassSerialDescriptorBuilder, Unit> {
    override fun invoke(descriptorBuilder: ClassSerialDescriptorBuilder) {
        descriptorBuilder.element("type", String.serializer().descriptor)
        descriptorBuilder.element("value", buildSerialDescriptor(
            "kotlinx.serialization.Sealed<${sealedSerializer.baseClass.simpleName}>",
            SerialKind.CONTEXTUAL,
            builder = SealedElementsBuilder(sealedSerializer),
        ))
        descriptorBuilder.annotations = sealedSerializer.annotations
    }
}
