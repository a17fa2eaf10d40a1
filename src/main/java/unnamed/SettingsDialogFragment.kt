/*
 * Fragment that shows VaccinesScreen in a Compose view, taking the category id and the patient
 * info from a Parameters parcelable in its arguments.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat

class SettingsDialogFragment : BaseFragment2() {
    override val screen: Route3 = Destination.Vaccines.INSTANCE
    /**
     * Read lazily on first use. By then the arguments must hold a non-null Parameters under the
     * key params, or requireArguments or requireNotNull throws.
     */
    private val params: Parameters by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), "params", Parameters::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView(this) {
            ComposeWidget(widget = { VaccinesScreen(categoryId = params.categoryId, patientInfo = params.patientInfo) })
        }
    }
}
