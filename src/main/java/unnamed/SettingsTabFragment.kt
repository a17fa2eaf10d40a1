package unnamed

/**
 * The settings screen under the "more" tab that the navigator's showSettingsTab opens (the
 * profile's settings entry when newMyHealthUi is on, and the clinic screen's digital care entry),
 * with the tab's id under "index" and "hide_tab_bar" false; TabBarFragment reads both.
 */
class SettingsTabFragment : BaseFragment() {

    override val screen: Route3 = Destination.MyHealth.INSTANCE
}
