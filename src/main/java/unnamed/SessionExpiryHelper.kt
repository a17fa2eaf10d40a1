package unnamed

/**
 * The session helper AppServiceModule hands MainViewModel (its navigationLinkHandler). No member of
 * it is called yet.
 */
class SessionExpiryHelper
