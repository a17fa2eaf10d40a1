package unnamed

/**
 * A screen of the app that the analytics trackers are told about.
 */
interface Route3
