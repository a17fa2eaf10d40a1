/*
 * Drops log calls below a minimum priority, merges the logs feature's shared attributes with the
 * caller's, and, if the sampler allows it, hands the event to the logs feature through a write
 * callback. Calls at error level or above also go to the RUM feature as a logger_error event. If
 * either feature is not registered, the SDK's internal logger gets a user-facing message instead.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import android.util.Log

internal class SdkLogger(
    internal val loggerName: String,
    logGenerator: LogGenerator,
    internal val sdkCore: SdkCore,
    internal val internalWriter: LogWriter<LogEvent>,
    internal val bundleWithTraces: Boolean,
    internal val bundleWithRum: Boolean,
    internal val bundleWithLogs: Boolean,
    sampler: LogSampler,
    internal val minLogPriority: Int
) : Logger5 {

    internal val logGenerator: LogEventFactory = logGenerator
    internal val sampler: Sampler = sampler

    override fun log(
        level: Int,
        message: String,
        throwable: Throwable?,
        attributes: LinkedHashMap<String, Any?>,
        tags: HashSet<String>,
        timestamp: Long?
    ) {
        // With minLogPriority 4, a level-3 call returns here before any other work.
        if (level < minLogPriority)
            return
        // A null timestamp falls back to the current wall-clock time in milliseconds.
        val timestamp = timestamp ?: System.currentTimeMillis()
        val combinedAttributes = LinkedHashMap<String, Any?>()
        val localSdkCore = sdkCore
        val logsFeatureScope = localSdkCore.getHandle("logs")

        if (logsFeatureScope != null) {
            combinedAttributes.putAll(
                MapUtils.flatten(MapUtils.copy((logsFeatureScope.getNode() as LogsFeature).encodeByteString))
            )
        }
        // The caller's attributes are added after the feature's, so on a duplicate key the
        // caller's value wins.
        combinedAttributes.putAll(attributes)
        if (sampler.shouldSample()) {
            if (logsFeatureScope != null) {
                // The name is read before the write, so the event names the thread that called
                // log.
                val threadName = Thread.currentThread().name
                logsFeatureScope.write(
                    false,
                    LogWriteCallback(
                        this,
                        level,
                        message,
                        throwable,
                        combinedAttributes,
                        tags,
                        threadName,
                        timestamp
                    )
                )
            } else {
                localSdkCore.internalLogger.log(
                    target = InternalLogger.Target.USER,
                    level = InternalLogger.Level.WARN,
                    messageBuilder = LogNotRegisteredMessage.MESSAGE
                )
            }
        }

        // This check sits outside the sampling branch, so an error that was sampled out still
        // reaches RUM with the merged attributes.
        if (level >= Log.ERROR) {
            val rumFeatureScope = localSdkCore.getHandle("rum")
            if (rumFeatureScope != null) {
                rumFeatureScope.send(
                    mapOf(
                        "type" to "logger_error",
                        "message" to message,
                        "throwable" to throwable,
                        "attributes" to combinedAttributes
                    )
                )
            } else {
                localSdkCore.internalLogger.log(
                    target = InternalLogger.Target.USER,
                    level = InternalLogger.Level.INFO,
                    messageBuilder = LogMessage.MESSAGE
                )
            }
        }
    }

}
