package unnamed

/**
 * This class provides a skeletal implementation of the [Set] interface
 * to minimize the effort required to implement this interface.
 *
 * @param E the type of elements maintained by this set
 */
public abstract class AbstractImmutableSet<out E> : K<E>, Set<E> {

    public constructor() : super(0)

    /**
     * marker is ignored; both constructors pass 0 to K.
     */
    public constructor(marker: Int) : super(0)

    /**
     * Compares the specified object with this set for equality.
     * Returns `true` if the given object is also a set, the two sets
     * have the same size, and every member of the given set
     * is contained in this set.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Sizes are compared first, so containsAll runs only for sets of equal size.
        if (other !is Set<*>) return false
        @Suppress("UNCHECKED_CAST")
        return size == other.size && containsAll(other as Collection<E>)
    }

    /**
     * Returns the hash code value for this instance.
     * Calculated as the sum of the element hash codes, counting `null` as 0.
     */
    override fun hashCode(): Int = this.fold(0) { sum, element -> sum + (element?.hashCode() ?: 0) }

    /**
     * This always throws, so hashCode's fold and any iteration fail unless a subclass overrides
     * iterator.
     */
    override fun iterator(): Iterator<E> =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    public companion object
}
