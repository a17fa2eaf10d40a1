/*
 * Holds a key and value and follows the Map.Entry contract for equality, hashing and toString.
 */
package unnamed

/**
 * An immutable map entry.
 */
open class ImmutableEntry<K, V>(final override val key: K, override val value: V) :
    Map.Entry<K, V> {

    /**
     * A null key or value hashes as 0. For example, a null key and a value hashing to 5 give 5.
     */
    final override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    final override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && other.key == key && other.value == value

    final override fun toString(): String = "$key=$value"
}
