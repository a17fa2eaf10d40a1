/*
 * A stateless pointer icon: all instances are equal, share hash code 0, and print with a null
 * pointer icon.
 */
package unnamed

/**
 * Pointer icon that wraps no platform pointer icon.
 */
class AndroidPointerIcon : Defaults3 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact class matches, so subclasses are never equal.
        if (other?.javaClass != AndroidPointerIcon::class.java) return false

        other as AndroidPointerIcon

        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString() = "AndroidPointerIcon(pointerIcon=null)"
}
