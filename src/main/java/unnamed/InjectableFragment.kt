package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

/**
 * The patient vaccinations screen the navigator's openVaccination opens, with its parameters under
 * "params".
 */
class InjectableFragment : Fragment() {

    private val params by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), "params", PatientVaccinationsParams::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeView {
        PatientVaccinationsScreen(params)
    }
}
