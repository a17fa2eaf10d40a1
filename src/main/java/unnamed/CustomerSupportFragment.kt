package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider

/**
 * Hosts the customer support screen (its analytics screen UiDestination.CustomerSupport), which
 * the profile's support entry opens (AppNavigator.openCustomerSupport). Its view model comes from
 * the activity's graph: the activity's view model factory builds it with this screen's arguments.
 */
class CustomerSupportFragment : BankIdFragment() {

    override val screen: Route3 = UiDestination.CustomerSupport.INSTANCE

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        PatientTheme {
            CustomerSupportScreen()
        }
    }
}
