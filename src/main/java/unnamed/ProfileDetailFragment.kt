package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A profile's details, opened by the navigator with the profile id under "profile-id" and the tab
 * bar hidden ("hide_tab_bar", read by TabBarFragment).
 */
class ProfileDetailFragment : HiltFragment2() {

    /**
     * Throws if the fragment was opened without "profile-id".
     */
    private val profileId: String by lazy { requireNotNull(requireArguments().getString("profile-id")) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            PatientTheme {
                EditProfileScreen(profileId = profileId)
            }
        }
}
