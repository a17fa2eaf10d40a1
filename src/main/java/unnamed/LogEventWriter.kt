/*
 * Captures one log call and, when invoked with a context and batch writer, builds the log event
 * from the call data plus the logger's settings and writes it into that batch through the logger's
 * writer.
 */
package unnamed

class LogEventWriter(
    val core: SdkLogger,
    val level: Int,
    val message: String,
    val throwable: Throwable?,
    attributes: LinkedHashMap<String, Any?>,
    tags: HashSet<String>,
    val threadName: String,
    val timestamp: Long,
) :
    Function2<DatadogContext, EventBatchWriter, Unit> {
    /**
     * The mutable collections passed in are exposed only through the read-only Map and Set types.
     */
    val attributes: Map<String, Any?> = attributes
    val tags: Set<String> = tags

    override fun invoke(datadogContext: DatadogContext, eventBatchWriter: EventBatchWriter) {
        val logEvent = LogGenerator.generateLog(
            core.logGenerator,
            level,
            message,
            throwable,
            attributes,
            tags,
            timestamp,
            threadName,
            datadogContext,
            core.attachNetworkInfo,
            core.loggerName,
            core.bundleWithTraces,
            core.bundleWithRum,
            null,
            null,
            28672
        )
        core.writer.write(eventBatchWriter, logEvent)
    }
}
