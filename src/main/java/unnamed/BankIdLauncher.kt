package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Opens the BankID app and hands its result back to the fragment that registered. A fragment
 * registers before it is created (onAttach); a launch without a registration opens the app
 * without waiting for a result.
 */
class BankIdLauncher {

    /**
     * While set, GuardedResultListener drops the next result and clears it.
     */
    var hasError: Boolean = false

    private var launcher: ActivityResultLauncher<Intent>? = null
    private var onError: ((CommonDialogData) -> Unit)? = null

    fun register(
        fragment: Fragment,
        onSuccess: (ActivityResult) -> Unit,
        onError: (CommonDialogData) -> Unit,
    ) {
        this.onError = onError
        launcher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            GuardedResultListener(this, onSuccess),
        )
    }

    fun launch(activity: Activity, autoStartUrl: String) {
        launchBankId(activity, Uri.parse(autoStartUrl), null)
    }

    /**
     * Opens url when given, else uri.
     */
    fun launchBankId(activity: Activity, uri: Uri, url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, if (url != null) Uri.parse(url) else uri)
        try {
            val registered = launcher
            if (registered != null) registered.launch(intent) else activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            onError?.invoke(
                CommonDialogData(
                    title = UiText.ResourceText(R.string.bankid_app_missing_title),
                    description = UiText.ResourceText(R.string.bankid_app_missing_message),
                )
            )
        }
    }
}
