package unnamed

/**
 * Holds the [BackStackController] whose entries it shows.
 */
interface BackStackProvider {
    val backStackController: BackStackController
}
