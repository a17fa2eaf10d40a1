package unnamed

import javax.inject.Inject

/**
 * A BankID screen the fragment component injects: the base pair and a BankIdSigner over a new
 * BankIdLauncher.
 */
abstract class BankIdAuthFragment : BankIdFragment() {

    @Inject
    lateinit var bankIdIntentLauncher: BankIdSigner
}
