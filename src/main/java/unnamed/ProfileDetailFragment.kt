/*
 * Shows the edit-profile screen in the patient theme for the profile id passed in its arguments.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Hosts the edit-profile screen for the profile its "profile-id" argument names
 * (AppNavigator2.handleAction).
 */
class ProfileDetailFragment : BaseFragment() {

    override val screen: Route3 = UiDestination.EditUser.INSTANCE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        PatientTheme {
            // Throws if the fragment has no arguments bundle or the bundle lacks "profile-id",
            // rather than opening an empty screen.
            EditProfileScreen(profileId = requireNotNull(requireArguments().getString("profile-id")))
        }
    }
}
