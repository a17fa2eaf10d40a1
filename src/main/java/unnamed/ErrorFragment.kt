package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Text

/**
 * The screen the navigator's showError opens: it shows the message given under "errorMessage".
 * The fragment component gives it the app base fragment's lock handler and settings store.
 */
class ErrorFragment : BankIdFragment() {

    override val screen: Route3 = UiDestination.RetryScreen.INSTANCE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeView {
        Text(requireArguments().getString("errorMessage").orEmpty())
    }
}
