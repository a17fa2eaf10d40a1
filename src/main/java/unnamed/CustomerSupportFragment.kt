package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Hosts the customer support screen (its analytics screen UiDestination.CustomerSupport), which
 * the profile's support entry opens (AppNavigator.openCustomerSupport).
 */
class CustomerSupportFragment : BaseFragment() {

    override val screen: Route3 = UiDestination.CustomerSupport.INSTANCE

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
