/*
 * Pairs an id with an animated flag and compares by both fields. toString names the two companion
 * constants and prints "Invalid" for any other pairing, as TextMotion(1, false) does.
 */
package unnamed

class TextMotion constructor(val id: Int, val isAnimated: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TextMotion && id == other.id && isAnimated == other.isAnimated
    }

    override fun hashCode(): Int {
        return isAnimated.hashCode() + id.hashCode() * 31
    }

    override fun toString(): String {
        return if (this == STATIC) {
            "TextMotion.Static"
        } else if (this == ANIMATED) {
            "TextMotion.Animated"
        } else {
            "Invalid"
        }
    }

    companion object {
        @JvmField
        val STATIC: TextMotion = TextMotion(2, false)
        @JvmField
        val ANIMATED: TextMotion = TextMotion(1, true)
    }
}
