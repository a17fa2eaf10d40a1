package unnamed

/**
 * A screen the fragment component injects (ComponentInjector.injectMembers): it is given the app
 * base fragment's lock handler and settings store and nothing of its own.
 */
abstract class GenericHelpFragment : BankIdFragment()
