package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

/**
 * The older listing screen that AppNavigator2.openListingOffer opens with ListingParameters under
 * "parameters" (the arguments StartListingViewModel reads) and the "listing_screen" tag, and the
 * appointments tab opens when the new appointments screen is off. It hosts StartListingScreen.
 */
@AndroidEntryPoint
class ListingFragment : Fragment() {

    @Inject
    lateinit var doktorBankIdIntentLauncher: BankIdSigner

    @Inject
    lateinit var assets: LegalTexts

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws if the "parameters" argument is missing, as StartListingViewModel does.
        val parameters = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), "parameters", ListingParameters::class.java)
        )
        return composeView {
            PatientTheme {
                StartListingScreen(
                    offerOrigin = ListingOfferOrigin.from(parameters.origin),
                    onSignListing = BankIdUrlHandler(this),
                    onShowErrorDialog = { dialogData ->
                        CommonInfoDialog().apply {
                            arguments = bundleOf("dialogData" to dialogData, "argDialogId" to 0)
                        }.show(childFragmentManager, "InfoDialog")
                    },
                    onReadMoreClicked = ListingMoreUrlHandler(this),
                    onSigned = CategorySelectListener(this),
                )
            }
        }
    }
}
