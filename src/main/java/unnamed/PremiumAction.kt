package unnamed

/**
 * Actions the main activity passes to its action resolver while premium health is on.
 */
sealed class PremiumAction {
    data class TabSelected(val tabIndex: Int) : PremiumAction()
}
