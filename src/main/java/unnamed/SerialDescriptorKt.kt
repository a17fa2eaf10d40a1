package unnamed

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * Returns the descriptor that carries the values of [descriptor]: a contextual descriptor is replaced
 * by the descriptor of the serializer registered for it in [module], a nullable one by its first element,
 * both recursively. Any other descriptor is returned as it is.
 */
public fun unwrapDescriptor(descriptor: SerialDescriptor, module: SerializersModule): SerialDescriptor =
    when {
        // A contextual descriptor with no captured class, or with no serializer registered for
        // that class, is returned unchanged.
        descriptor.kind == SerialKind.CONTEXTUAL -> descriptor.capturedKClass
                ?.let { module.getContextual(it, emptyList()) }
                ?.let { unwrapDescriptor(it.descriptor, module) }
                ?: descriptor

        // The first element descriptor is unwrapped again, so contextual and nullable wrappers
        // nested in any order are all removed.
        descriptor.isNullable -> unwrapDescriptor(descriptor.getElementDescriptor(0), module)
        else -> descriptor
    }


/**
 * Classifies the descriptor into the node kind used for it.
 */
public fun resolveKind(json: Json, desc: SerialDescriptor): NodeKind{
    val kind = desc.kind
    return when{
        // Polymorphic kinds are checked first.
        kind is PolymorphicKind -> NodeKind.POLY_OBJ
        kind == StructureKind.LIST -> NodeKind.LIST
        kind == StructureKind.MAP -> {
            // Maps with primitive or enum keys stay maps; other keys need structured map keys
            val keyDescriptor = unwrapDescriptor(desc.getElementDescriptor(0), json.serializersModule)
            val keyKind = keyDescriptor.kind
            // Keys of any other kind turn the map into a list when structured map keys are
            // allowed; otherwise an invalid-map-key error is thrown.
            if (keyKind is PrimitiveKind || keyKind == SerialKind.ENUM) NodeKind.MAP
            else if (json.configuration.allowStructuredMapKeys) NodeKind.LIST
            else throw JsonNetHelpers.invalidMapKeyError(keyDescriptor)
        }
        else -> NodeKind.OBJ
    }
}
