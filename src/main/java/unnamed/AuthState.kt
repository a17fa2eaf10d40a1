package unnamed

/**
 * The listing metadata that the session's start refreshes on sign-in: the app's metadata plugin.
 */
typealias AuthState = DoktorMetadataPlugin
