package unnamed

/**
 * The HttpLogger HttpLogger.log works with: ERROR-level 403 responses from config.url are dropped,
 * everything else goes to CommonUtils.
 */
class ConfiguredHttpLogger(val config: Config) : HttpLogger {

    /** The request URL whose 403 responses are not logged. */
    class Config(val url: String)
}
