/*
 * Wraps a BankIdLauncher: sign registers result and error handling against a fragment, and
 * launchBankId hands an activity and redirect URL to that launcher to start the flow.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class BankIdSigner(private val bankIdIntentLauncher: BankIdLauncher) {

    fun sign(fragment: BankIdFragment2, onSigningSuccessful:() -> Unit ) {
        // The first callback handles the result: only a resultCode of exactly 0 calls
        // onSigningSuccessful, and any other code shows the failed-to-sign dialog.
        bankIdIntentLauncher.register(
            fragment,
            {result ->
                if (result.resultCode == 0) {
                    onSigningSuccessful()
                } else {
                    DialogLauncher.show(
                        fragment,
                        DialogData2(
                            title = UiText.ResourceText(R.string.failed_to_sign_agreement_title),
                            description = UiText.ResourceText(R.string.failed_to_sign_agreement_description)
                        ),
                        0
                    )
                }
            },
            {
                // The error callback shows the dialog data the launcher supplies, unchanged.
                DialogLauncher.show(
                    fragment,
                    it,
                    0
                )
            }
        )
    }

    fun launchBankId(
        activity: FragmentActivity,
        redirectUrl: String
    ) {
        bankIdIntentLauncher.launch(activity, redirectUrl)
    }

}
