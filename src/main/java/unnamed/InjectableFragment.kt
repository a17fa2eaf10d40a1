package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer

/**
 * Hosts the patient vaccinations screen for the patient and vaccine its "params" argument names
 * (AppNavigator2.openVaccination).
 */
class InjectableFragment : BaseFragment() {

    override val screen: Route3 = Destination.PatientVaccinations.INSTANCE

    /**
     * The screen's parameters, read from the arguments on first use; ContentLambda7 reads them on
     * each composition.
     */
    @JvmField
    val g: Lazy<PatientVaccinationsParams> = lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(requireArguments().getParcelableCompat("params", PatientVaccinationsParams::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        ComposeWidget {
            ContentLambda7(this@InjectableFragment).invoke(currentComposer, 0)
        }
    }
}
