package unnamed

/**
 * The activity as the screens it hosts see it: it pops its back stack and shows or hides the
 * bottom bar. BaseActivity is one.
 */
interface HostController {
    fun popAll()

    fun setBottomBarVisible(visible: Boolean)
}
