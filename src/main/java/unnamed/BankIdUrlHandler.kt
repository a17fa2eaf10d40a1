/*
 * Passes each URL it receives as the redirect URL to the fragment's BankID launcher, with the
 * fragment's activity.
 */
package unnamed

class BankIdUrlHandler(private val fragment: ListingFragment) : (String) -> Unit {

    override fun invoke(url: String) {
        fragment.doktorBankIdIntentLauncher.launchBankId(
            activity = fragment.requireActivity(),
            redirectUrl = url,
        )
    }
}
