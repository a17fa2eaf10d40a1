/*
 * Fills a class serial descriptor with the two-element shape of open polymorphism: a String
 * element named type, then a value element whose descriptor is named after the base class. The
 * serializer's class annotations are copied onto the descriptor.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal class PolymorphicDescriptorBuilder(
  private val serializerInfo: PolymorphicClassSerializer<*>
) : Lambda<Unit>(1), Function1<ClassSerialDescriptorBuilder, Unit> {
  override operator fun invoke(classSerialDescriptorBuilder: ClassSerialDescriptorBuilder) {
    classSerialDescriptorBuilder.element("type", String.serializer().descriptor)
    // Example: base class Animal gives the value descriptor name
    // kotlinx.serialization.Polymorphic<Animal>.
    classSerialDescriptorBuilder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializerInfo.baseClass.simpleName}>", PolymorphicKind.OPEN))
    classSerialDescriptorBuilder.annotations = serializerInfo.classAnnotations
  }
}
