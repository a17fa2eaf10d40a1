package unnamed

import javax.inject.Inject

/**
 * The BankID screen the fragment component fills as ComponentInjector.injectMembers(BankIdFragment)
 * in the first commit, a name the app base fragment holds: the base pair, a BankIdSigner over a new
 * BankIdLauncher and the BankID endpoints (a new DataStore per injection). Its Hilt base is the one the
 * first commit has cast to that fragment.
 */
abstract class BankIdClientFragment : HiltBaseFragment3() {

    @Inject
    lateinit var bankIdIntentLauncher: BankIdSigner

    @Inject
    internal lateinit var bankIdClient: DataStore
}
