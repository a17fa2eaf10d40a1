package unnamed

class BuilderValuesCollection<K, V>(val builder: MapNode<K, V>) : AbstractMutableCollection<V>() {
    override val size: Int
        get() = builder.size

    /**
     * A value cannot be added without a key, so add always throws. Clear and contains go straight
     * to the builder.
     */
    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        builder.clear()
    }

    override fun iterator(): MutableIterator<V> =
        BuilderValuesIterator(builder, Array<NodeIterator<K, V, V>>(8) { NodeValuesIterator<K, V>() })

    override fun contains(element: V): Boolean = builder.containsValue(element)
}
