/*
 * Hosts the listening-mode Compose screen for one clinic. It reads the clinic id from the fragment
 * arguments, passes the screen's back requests to the injected navigator, and ignores those
 * requests while the screen has set navigation as prohibited.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject

class ListingClinicInformationFragment : BaseHiltFragment() {

    override val screen: Route3 = Destination.ListeningListing.INSTANCE
    @Inject
    internal lateinit var contentHolder: AppNavigator2

    /**
     * Resolved lazily on first read, inside composition, so a missing "clinic-id-key" argument
     * throws at that point rather than when the fragment is created.
     */
    private val clinicId by lazy {
        arguments?.getString("clinic-id-key")
            ?: throw IllegalStateException("Has to provide with clinic id")
    }

    /** Set while the user signs in in another app; back navigation waits until it is cleared. */
    private var navigationProhibited = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            ComposeWidget {
                // The screen toggles navigationProhibited through onProhibitNavigation, and
                // onBackPressed reads the flag at call time.
                ListeningModeScreen(
                    clinicId = clinicId,
                    onBackPressed = { if (!navigationProhibited) contentHolder.navigateBack() },
                    onProhibitNavigation = { navigationProhibited = it },
                )
            }
        }
    }
}
