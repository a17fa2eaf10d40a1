/*
 * Provides a polymorphic serializer for a base class using kotlinx.serialization internals, which
 * the file-level suppression allows. Its descriptor is built on first use by
 * PolymorphicDescriptorFactory from this instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(InternalSerializationApi::class)
internal class PolymorphicClassSerializer<T : Any>(
    baseClass: KClass<T>,
) : AbstractPolymorphicSerializer<T>() {
    constructor(baseClass: KClass<T>, classAnnotations: Array<Annotation>) : this(baseClass) {
        this.classAnnotations = classAnnotations.asList()
    }

    var classAnnotations: List<Annotation> = emptyList()

    override val baseClass: KClass<T> = baseClass

    /**
     * With PUBLICATION mode, threads that read the descriptor at the same time may each run the
     * factory, but only one result is kept.
     */
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION, PolymorphicDescriptorFactory(this))

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
