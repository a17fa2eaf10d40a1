/*
 * Hosts the add-profile Compose screen in a Hilt fragment that reports UiDestination.AddUser as
 * its screen.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject

class ComposeHostFragment : HiltFragmentBase() {

    /**
     * This is lateinit, so it must be injected before onCreateView builds the screen, or reading
     * it throws.
     */
    @Inject
    lateinit var navigator: AppNavigator

    override val screen: Route3 = UiDestination.AddUser.INSTANCE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        // The add-profile screen navigates with the fragment's injected navigator.
        PatientTheme {
            AddProfileScreen(navigator = navigator)
        }
    }
}
