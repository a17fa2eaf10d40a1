package unnamed

/**
 * A screen that tells the host whether the bottom tab bar shows while it is on top.
 */
interface Screen {
    fun showTabBar(): Boolean = true
}
