package unnamed

/**
 * The base of the screens that are not tabs (BankIdFragment3, and the Hilt bases
 * GeneratedComponentFragment and InjectableFragment2): an app base fragment whose screen may turn
 * a setting off. BankIdFragment3 names it isEnabled and ComposeScreenFragment2 isSwipeEnabled;
 * nothing reads either yet.
 */
abstract class FragmentBase : BankIdFragment() {

    open fun isEnabled(): Boolean = true

    open fun isSwipeEnabled(): Boolean = true
}
