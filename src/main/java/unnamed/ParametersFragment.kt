package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ParametersFragment : InjectableFragment3() {

    private val screen: Destination.ProfileClinic = Destination.ProfileClinic
    /**
     * Resolved on first use, once arguments are attached. Throws if the arguments or their
     * "parameters" entry are missing.
     */
    private val parameters: String by lazy {
        requireNotNull(requireArguments().getParcelableCompat("parameters", ParametersArgs::class.java)).parameters
    }

    override fun getScreen(): Route3 {
        return screen
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            ComposeWidget {
                ParametersScreen(
                    parameters = parameters
                )
            }
        }
}
