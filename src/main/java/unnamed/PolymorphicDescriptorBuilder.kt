package unnamed

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor

internal class PolymorphicDescriptorBuilder(
  private val serializerInfo: PolymorphicClassSerializer<Any>
) : LambdaBase<Unit>(1), Function1<SerialDescriptorBuilder, Unit> {
  /**
   * Element order fixes the indices: "type" is 0 and "value" is 1. The value is an open
   * polymorphic descriptor named after the base class.
   */
  override operator fun invoke(classSerialDescriptorBuilder: SerialDescriptorBuilder) {
    classSerialDescriptorBuilder.element("type", String.serializer().descriptor)
    classSerialDescriptorBuilder.element("value", SerialDescriptors.buildDescriptor("kotlinx.serialization.Polymorphic<${serializerInfo.baseClass.simpleName}>", PolymorphicKind.OPEN, emptyArray<SerialDescriptor>(), EmptyBuilder))
    classSerialDescriptorBuilder.annotations = serializerInfo.classAnnotations
  }
}
