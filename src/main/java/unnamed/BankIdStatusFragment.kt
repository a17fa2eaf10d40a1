package unnamed

import javax.inject.Inject

/**
 * A BankID screen the fragment component injects: the base pair, a BankIdSigner over a new
 * BankIdLauncher and the BankID endpoints (a new DataStore per injection).
 */
abstract class BankIdStatusFragment : BankIdFragment() {

    @Inject
    lateinit var bankIdIntentLauncher: BankIdSigner

    @Inject
    internal lateinit var bankIdClient: DataStore
}
