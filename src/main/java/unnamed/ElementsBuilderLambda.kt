/*
 * Adds one descriptor element per map entry, named by its key, in the map's iteration order.
 */
package unnamed

class ElementsBuilderLambda(
    val elementMap: ElementMap<Any>,
) : (SerialDescriptorBuilder) -> Unit {

    override fun invoke(mapBuilder: SerialDescriptorBuilder) {

        for ((name, serializer) in elementMap.serializersByName) {
            mapBuilder.element(name, serializer.descriptor)
        }
    }
}
