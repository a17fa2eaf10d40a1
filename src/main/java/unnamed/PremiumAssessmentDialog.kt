package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * The assessment-finished dialog the main activity shows with show(fragmentManager, tag), and the
 * premium client action opens in place. Its view is the PremiumAssessmentDialog composable in the
 * app's theme, which closes this fragment when its view model says so.
 */
class PremiumAssessmentDialog : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView(this) {
            ComposeWidget(widget = { PremiumAssessmentDialog(onDismiss = { dismiss() }) })
        }
    }
}
