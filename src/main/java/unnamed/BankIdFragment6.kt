/*
 * Hosts the clinic information listing screen as a Compose fragment backed by a Hilt view model.
 * On attach it registers a BankID signing callback that reports completion to the view model as a
 * BankIdFinished event. Its composable content hands signing to a URL launcher and shows errors as
 * dialogs of this fragment.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import javax.inject.Inject

class BankIdFragment6 : HiltFragment(), Screen {

    @Inject
    lateinit var bankIdIntentLauncher: BankIdSigner

    override val screen: Route3 = Destination.ListingClinicInformation.INSTANCE
    val isFullscreen = true
    private val viewModel: ListingClinicInformationViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach, before any view exists, so a signing result arriving later still
        // reaches the view model through the lazily created delegate.
        bankIdIntentLauncher.sign(this) {
            viewModel.handleAction(ListingEvent.BankIdFinished)
        }
    }

    fun isTransparentBackground(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        ComposeWidget {
            ComposeContent()
        }
    }

    /**
     * The clinic information screen: signing opens BankID with the token through the launcher,
     * errors show as dialogs of this fragment.
     */
    @Composable
    private fun ComposeContent() {
        ListingClinicInformationScreen(
            onSignListing = BankIdUrlLauncher(this),
            onShowErrorDialog = { DialogLauncher.show(this, it, 0) },
        )
    }
}
