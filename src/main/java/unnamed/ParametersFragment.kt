package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ParametersFragment : InjectableFragment3() {

    override val screen: Route3 = Destination.ProfileClinic.INSTANCE
    /**
     * Resolved on first use, once arguments are attached. Throws if the arguments or their
     * "parameters" entry are missing.
     */
    private val parameters: PatientInfo by lazy {
        requireNotNull(requireArguments().getParcelableCompat("parameters", ProfileParameters::class.java)).patientInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            ComposeWidget {
                ProfileClinicScreen(
                    patientInfo = parameters
                )
            }
        }
}
