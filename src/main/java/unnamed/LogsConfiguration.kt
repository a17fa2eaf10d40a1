/*
 * Log settings whose public constructor sets no custom endpoint and takes an
 * IdentityEventTransformer.
 */
package unnamed

data class LogsConfiguration private constructor(
    val customEndpointUrl: String?,
    val eventMapper: EventTransformer<LogEntry>,
) {
    constructor(eventMapper: IdentityEventTransformer) : this(null, eventMapper)
}
