/*
 * Collects subclass and serializer pairs for one base class in the order they are added, plus an
 * optional fallback provider chosen by class name.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

class PolymorphicBuilder<Base : Any>(@PublishedApi internal val baseClass: KClass<Base>) {
    val subclasses = ArrayList<Pair<KClass<*>, KSerializer<*>>>()
    var defaultDeserializerProvider: ((className: String?) -> Provider2<out Base>?)? = null

    @PublishedApi
    internal fun subclass(subclass: KClass<*>, serializer: KSerializer<*>) {
        // Duplicates are not checked, so the same subclass can appear twice.
        subclasses += subclass to serializer
    }
}
