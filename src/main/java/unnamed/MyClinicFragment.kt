package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * My clinic (Destination.MyClinic): SignListingScreen on MyClinicV2ViewModel's listing state, with
 * the listing fragment's handlers: signing opens BankID, read-more links the listing text sheet,
 * errors show as dialogs and a signed category is handed back as its result.
 */
class MyClinicFragment : ListingFragment() {

    override val screen: Route3 = Destination.MyClinic.INSTANCE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            ComposeWidget {
                SignListingScreen(
                    onSignListing = BankIdUrlHandler(this),
                    onShowErrorDialog = { DialogLauncher.show(this, it, 0) },
                    onReadMoreClicked = ListingMoreUrlHandler(this),
                    onSigned = CategorySelectListener(this),
                )
            }
        }
}
