package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1

class BankIdUrlHandler(private val fragment: BankIdFragment5) : Function1<String, Unit> {

    /**
     * requireActivity throws if the fragment is not attached to an activity at this moment.
     */
    override fun invoke(url: String) {
        fragment.doktorBankIdIntentLauncher.launchBankId(
            activity = fragment.requireActivity(),
            url = url,
        )
    }
}
