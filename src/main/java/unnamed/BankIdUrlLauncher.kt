package unnamed

import kotlin.jvm.internal.Lambda

class BankIdUrlLauncher(val fragment: BankIdFragment6) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(url: String) {
        // Reading the lateinit launcher throws if it has not been set yet
        val launcher: BankIdSigner = fragment.bankIdIntentLauncher
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        val requireActivity = fragment.requireActivity()
        launcher.launchBankId(requireActivity, url)
    }
}
