/*
 * Makes every EmptyKey instance equal to every other, with one shared hash code.
 */
package unnamed

class EmptyKey {
    override fun equals(other: Any?) = this === other || other is EmptyKey

    override fun hashCode() = 0.hashCode() * 31

    override fun toString() = "${EmptyKey::class.java.simpleName}(0x${hashCode().toString(16)})"
}
