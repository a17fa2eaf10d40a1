package unnamed

/**
 * An analytics tracker of the app's tracker set. Its type names the consent it needs.
 */
interface Analytics {
    val type: Type

    fun setEnabled(enabled: Boolean)

    enum class Type {
        MARKETING,
        TRACKING,
    }
}
