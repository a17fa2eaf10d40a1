package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class LoginSubmitResult(private val sheet: LoginSheet) : (String, String) -> Unit {
    override fun invoke(email: String, password: String) {
        // The credentials reach the listener under RESULT_SUBMIT_LOGIN before the sheet is dismissed.
        sheet.setFragmentResult(
            "RESULT_SUBMIT_LOGIN",
            BundleBuilder.bundleOf(
                "EXTRA_EMAIL" to email,
                "EXTRA_PASSWORD" to password,
            ),
        )
        sheet.dismiss()
    }
}

/**
 * The debug login sheet, shown over the login screen: its form's credentials go back to the
 * login fragment through LoginSubmitResult.
 */
class LoginSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            ComposeWidget { DebugLoginBottomDialog(onContinueDebugLogin = LoginSubmitResult(this@LoginSheet)) }
        }
}
