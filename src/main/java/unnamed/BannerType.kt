package unnamed

/**
 * A kind of banner that BannerQueue holds; priorityRes is the integer resource with its priority,
 * and only the kinds of the highest priority are shown.
 */
interface Banner {
    val priorityRes: Int

    /** The colour resource the status bar takes while this banner is the first one shown. */
    fun getColorRes(): Int
}
