package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The "more" tab: the user's profile and settings, with logout. The navigator opens it with the
 * tab id under "index" and "hide_tab_bar" false (both read by TabBarFragment).
 */
class SettingsTabFragment : HiltFragment2() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            PatientTheme {
                ProfileScreen(showLogout = true)
            }
        }
}
