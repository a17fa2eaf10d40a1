package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * The screen the navigator's showError opens, the too-young screen in the app's theme: the message
 * given under "errorMessage" (its view model reads it) and Continue back to the login.
 * The fragment component gives it the app base fragment's lock handler and settings store.
 */
class ErrorFragment : BankIdFragment() {

    override val screen: Route3 = UiDestination.RetryScreen.INSTANCE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeView {
        @Suppress("UNCHECKED_CAST")
        (TooYoungScreenLambdas.CONTENT_LAMBDA_2 as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }
}
