/*
 * Gives subclasses value-style equality, hashing and printing over only the first size entries of
 * elements, ignoring any slots past size. elements must be set before any of these methods is
 * called.
 */
package unnamed

abstract class ObjectArrayHolder<E> {
    lateinit var elements: Array<Any?>

    @JvmField
    var size: Int = 0

    override fun equals(other: Any?): Boolean {
        return (other is ObjectArrayHolder<*>) &&
                (other.size == size) &&
                (0 until size).all { elements[it] == other.elements[it] }
    }

    override fun hashCode(): Int {
        val localElement = elements
        var hash = 0
        for (index in 0 until size) {
            // Each element hash is multiplied by 31 and summed, so order does not change the
            // result: [a, b] and [b, a] hash alike.
            hash += localElement[index].hashCode() * 31
        }
        return hash
    }

    override fun toString(): String {
        return with(StringBuilder()) {
            append("[")

            val localElement = elements
            for (index in 0 until size) {
                val element = localElement[index]
                if (index != 0) append(", ")
                append(if (element === this@ObjectArrayHolder) "(this)" else element)
            }

            append("]")
        }.toString()
    }
}
