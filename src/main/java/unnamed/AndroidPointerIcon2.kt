package unnamed

/**
 * Pointer icon that names a platform system icon by its type constant.
 */
class AndroidPointerIcon2(val type: Int) : Defaults3 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidPointerIcon2) return false
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString() = "AndroidPointerIcon2(type=$type)"
}
