/*
 * Passes each redirect URL, together with the fragment's host activity, to the fragment's intent
 * launcher.
 */
package unnamed

class BankIdRedirectHandler(private val fragment: BankIdFragment3) : (String) -> Unit {
    override fun invoke(redirectUrl: String) {
        fragment.bankIdIntentLauncher.launch(fragment.requireActivity(), redirectUrl)
    }
}
