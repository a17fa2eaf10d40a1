package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The older listing screen that AppNavigator2.openListingOffer opens with ListingParameters under
 * "parameters" (the arguments StartListingViewModel reads) and the "listing_screen" tag.
 * Written from its callers; it holds only the members they read.
 */
class ListingFragment : Fragment() {

    @Inject
    lateinit var assets: LegalTexts

    @Inject
    lateinit var doktorBankIdIntentLauncher: BankIdSigner
}
