package unnamed

/**
 * The configuration an HTTP client is built with. CarealotConfigProvider takes all of it from here,
 * declaring nothing of its own.
 */
interface HttpClientConfigProvider
