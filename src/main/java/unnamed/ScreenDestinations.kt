package unnamed

/**
 * The screens ScreenFragment reports to the analytics trackers.
 */
object ScreenDestinations {
    data object Default : Route3
}
