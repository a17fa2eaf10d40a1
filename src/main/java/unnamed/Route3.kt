package unnamed

/**
 * A screen as the analytics trackers know it. Fragments report theirs; the destination classes
 * (Destination, UiDestination) implement it.
 */
interface Route3
