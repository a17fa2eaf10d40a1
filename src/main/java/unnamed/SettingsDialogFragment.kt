package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat

class SettingsDialogFragment : BaseFragment() {
    override val screenKey = Route.Vaccines
    /**
     * Resolved on first access; throws if the fragment has no arguments or no Parcelable stored
     * under "params".
     */
    private val params: SettingsDialog.Parameters by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), "params", SettingsDialog.Parameters::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView(this) {
            ComposeWidget(widget = { VaccinesContent(navigator = this@SettingsDialogFragment) })
        }
    }
}
