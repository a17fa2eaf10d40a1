package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import javax.inject.Inject
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

/**
 * The older listing screen that AppNavigator2.openListingOffer opens with ListingParameters under
 * "parameters" (the arguments StartListingViewModel reads) and the "listing_screen" tag. It shows
 * the start listing screen for the parameters' origin: signing opens BankID, read-more links open
 * the listing text sheet, errors show as dialogs and a signed category is handed back as its
 * result.
 */
open class ListingFragment : InjectedFragment() {

    override val screen: Route3 = Destination.StartListing.INSTANCE

    @Inject
    lateinit var assets: LegalTexts

    @Inject
    lateinit var doktorBankIdIntentLauncher: BankIdSigner

    private val parameters: ListingParameters by lazy {
        requireNotNull(requireArguments().getParcelable<ListingParameters>("parameters"))
    }

    private val viewModel by viewModels<StartListingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back from BankID, the start listing screen verifies the signing (ProcessBankIdResult).
        doktorBankIdIntentLauncher.sign(this) {
            viewModel.handleAction(ListingOfferEvent.ProcessBankIdResult)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            ComposeWidget {
                StartListingScreen(
                    ListingOfferOrigin.from(parameters.origin),
                    onSignListing = BankIdUrlHandler(this),
                    onShowErrorDialog = { DialogLauncher.show(this, it, 0) },
                    onReadMoreClicked = ListingMoreUrlHandler(this),
                    onSigned = CategorySelectListener(this),
                )
            }
        }
}
