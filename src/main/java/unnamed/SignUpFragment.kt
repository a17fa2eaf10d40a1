package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.elnefen.main.DoktorMainActivity

/**
 * The sign-up screen after a BankID login of a new user. SignupViewModel reads the session under
 * the "parameters" argument key.
 */
class SignUpFragment : HiltFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            PatientTheme {
                DoktorSignupScreen(mainActivity = requireActivity() as DoktorMainActivity)
            }
        }
}
