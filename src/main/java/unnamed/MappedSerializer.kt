package unnamed

class MappedSerializer<T>(
    val eventMapper: Transformer4<T>,
    val serializer: ModelSerializer<T>
) : ModelSerializer<T> {
    /**
     * A null from the mapper skips the wrapped serializer and returns null.
     */
    override fun serialize(model: T): String? = eventMapper.map(model)?.let {
        serializer.serialize(it)
    }
}
