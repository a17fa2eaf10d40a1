package unnamed

/**
 * A screen on the Hilt base InjectingFragment, which has the fragment component inject it: it is
 * given the app base fragment's lock handler and settings store and nothing of its own.
 */
abstract class IconFragment : InjectingFragment()
