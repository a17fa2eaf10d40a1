package unnamed

class IdentityEventTransformer<T : Any> : EventSink2<T> {
    override fun transform(event: T): T {
        return event
    }

    /**
     * Instances are equal whatever T is, consistent with the constant hash code.
     */
    override fun equals(other: Any?): Boolean {
        return other is IdentityEventTransformer<*>
    }

    override fun hashCode() = 0
}
