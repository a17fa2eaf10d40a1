package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * The enlist flow screen that AppNavigator2.openListingOffer opens with EnlistFragmentParameters
 * under "parameters". It hosts the enlist flow content (ListingOfferContent, whose nav host
 * registers the enlist routes).
 */
@AndroidEntryPoint
class ListingOfferFragment : Fragment() {

    private val viewModel: ListingOfferViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        PatientTheme {
            ListingOfferContent(viewModel)
        }
    }
}
