package unnamed

/**
 * A screen under the "more" tab that the fragment component injects; it reports the My health
 * destination, the screen that the navigator's showSettingsTab opens (ScreenFragment2).
 */
class SettingsTabFragment : BaseFragment() {

    override val screen: Route3 = Destination.MyHealth.INSTANCE
}
