/*
 * Turns one internal telemetry record into an SDK telemetry event and hands it to the writer
 * callback. Debug and configuration records are assembled here from build info taken from
 * rumEventMapper, while error records, and configuration records lacking a config, go to
 * rumEventMapper.createEvent. An interceptor-setup record only sets rumEventMapper.enabled and
 * writes nothing; that flag is later reported as the remote-configuration flag of configuration
 * events, so their content depends on which records were processed before.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import io.opentracing.util.GlobalTracer
import java.util.LinkedHashMap
import java.util.NoSuchElementException

/**
 * Holds the record to convert, the mapper that supplies build info, loggers and feature lookups,
 * and the callback that receives the finished event.
 */
internal class EventBatchWriterAction(
    val event: EventFactory.TelemetryEvent,
    val rumEventMapper: RumEventMapper,
    val callback: LogWriter<Any>
) : Function2<DatadogContext, ItemFilter, Unit> {
    override fun invoke(datadogContext: DatadogContext, eventBatchWriter: ItemFilter) {
        // Shifts the record's start time by the context's time offset, so a start of 1000 with an
        // offset of 250 gives a date of 1250.
        val timestamp = event.startTime.timestamp + datadogContext.time.offset

        val telemetryEvent: Any? = when (event.type) {
            TelemetryType.DEBUG -> {
                val buildConfig = rumEventMapper.buildInfo(datadogContext)
                // Copies the record's properties into a new mutable map so the record itself is
                // not changed; with none, an empty insertion-ordered map is used.
                val additionalProperties = event.additionalProperties?.toMutableMap() ?: LinkedHashMap()
                val debugInfo = TelemetryDebugEvent.Dd()

                // Maps the context's source string to the enum by its JSON value; first throws
                // NoSuchElementException when nothing matches, which is logged for the user and
                // replaced by ANDROID so the event is still built.
                val source = datadogContext.source.let { sourceValue ->
                    val internalLogger = rumEventMapper.remoteConfigStore.getLogger()
                    try {
                        TelemetryDebugEvent.Source.values().first { it.jsonValue == sourceValue }
                    } catch (exception: NoSuchElementException) {
                        internalLogger.log(
                            level = InternalLogger.Level.ERROR,
                            target = InternalLogger.Target.USER,
                            messageBuilder = { "Unknown source: $sourceValue" },
                            throwable = exception,
                            onlyOnce = false
                        )

                        TelemetryDebugEvent.Source.ANDROID
                    }
                }

                val application = TelemetryDebugEvent.Application(id = buildConfig.applicationId)
                val session = TelemetryDebugEvent.Session(id = buildConfig.sessionId)
                // View and action are left out when the build info carries no id for them.
                val view = buildConfig.viewId?.let { TelemetryDebugEvent.View(id = it) }
                val action = buildConfig.actionId?.let { TelemetryDebugEvent.Action(id = it) }

                TelemetryDebugEvent(
                    dd = debugInfo,
                    date = timestamp,
                    service = "dd-sdk-android",
                    source = source,
                    version = datadogContext.sdkVersion,
                    application = application,
                    session = session,
                    view = view,
                    action = action,
                    experimentalFeatures = null,
                    telemetry = TelemetryDebugEvent.Telemetry(
                        message = event.message,
                        additionalProperties = additionalProperties
                    )
                )
            }
            TelemetryType.ERROR -> {
                // Error events are built entirely by the mapper from the record's message, stack
                // and kind.
                rumEventMapper.createEvent(
                    datadogContext = datadogContext,
                    timestamp = timestamp,
                    message = event.message,
                    stack = event.stack,
                    kind = event.kind
                )
            }
            TelemetryType.CONFIGURATION -> {
                val configuration = event.config
                // A configuration record without a config cannot fill the event, so an error event
                // describing the problem is produced instead.
                if (configuration == null) {
                    rumEventMapper.createEvent(
                        datadogContext = datadogContext,
                        timestamp = timestamp,
                        message = "Trying to send configuration event with null config",
                        stack = null,
                        kind = null
                    )
                } else {
                    val tracesConfig = rumEventMapper.remoteConfigStore.getFeature("tracing")
                    val sessionReplayData = rumEventMapper.remoteConfigStore.getFeatureContext("session-replay")
                    // Session replay values are read with safe casts, so a missing key or a value
                    // of another type becomes null and that field is left out.
                    val sessionReplaySampleRate = sessionReplayData["session_replay_sample_rate"] as? Long
                    val requiresManualRecording = sessionReplayData["session_replay_requires_manual_recording"] as? Boolean
                    val sessionReplayPrivacy = sessionReplayData["session_replay_privacy"] as? String
                    val rumFeature = rumEventMapper.remoteConfigStore.getFeature("rum")
                    val rumConfiguration = rumFeature?.unwrap<RumFeature>()?.configuration
                    // hasProfiling is true only when the sampling value is a
                    // ProfilingSessionSampled instance; a missing configuration gives false.
                    val profilingEnabled = rumConfiguration?.profilingSessionSampled is ProfilingSessionSampled
                    val buildConfig = rumEventMapper.buildInfo(datadogContext)
                    val debugInfo = TelemetryConfigurationEvent.Dd()

                    // Same source lookup and ANDROID fallback as the debug branch, but against the
                    // configuration event's enum.
                    val source = datadogContext.source.let { sourceValue ->
                        val internalLogger = rumEventMapper.remoteConfigStore.getLogger()
                        try {
                            TelemetryConfigurationEvent.Source.values().first { it.jsonValue == sourceValue }
                        } catch (exception: NoSuchElementException) {
                            internalLogger.log(
                                level = InternalLogger.Level.ERROR,
                                target = InternalLogger.Target.USER,
                                messageBuilder = { "Unknown source: $sourceValue" },
                                throwable = exception,
                                onlyOnce = false
                            )

                            TelemetryConfigurationEvent.Source.ANDROID
                        }
                    }

                    val application = TelemetryConfigurationEvent.Application(id = buildConfig.applicationId)
                    val session = TelemetryConfigurationEvent.Session(id = buildConfig.sessionId)
                    val view = buildConfig.viewId?.let { TelemetryConfigurationEvent.View(id = it) }
                    val action = buildConfig.actionId?.let { TelemetryConfigurationEvent.Action(id = it) }
                    // Each value below falls back to null, or to false for the two presence flags,
                    // when the RUM feature or its configuration is absent.
                    val appStartRAM = rumConfiguration?.appStartRam?.toLong()
                    val appStartStorage = rumConfiguration?.appStartStorage?.toLong()
                    val isDebug = rumConfiguration?.debugEnabled
                    val isDebuggerEnabled = rumConfiguration?.debuggerEnabled
                    // Records only whether rumEnabled is present, not what it holds.
                    val isRUMEnabled = rumConfiguration?.rumEnabled != null
                    val isLongTasksEnabled = rumConfiguration?.longTasks != null
                    val longTaskThreshold = rumConfiguration?.longTaskThreshold?.thresholdMs
                    // Asks GlobalTracer through reflection whether a tracer is registered
                    val isPerfMetricsEnabled = tracesConfig != null && try {
                        // If GlobalTracer.get() throws, the outer catch yields false and nothing
                        // is logged.
                        GlobalTracer.get()
                        try {
                            GlobalTracer::class.java.getMethod("isRegistered").invoke(null) as Boolean
                        } catch (throwable: Throwable) {
                            // A failing reflective isRegistered call, such as the method being
                            // absent, is logged to telemetry and counted as not registered.
                            rumEventMapper.remoteConfigStore.getLogger().log(
                                level = InternalLogger.Level.ERROR,
                                target = InternalLogger.Target.TELEMETRY,
                                messageBuilder = TracerRegistrationMessage,
                                throwable = throwable,
                                onlyOnce = false
                            )

                            false
                        }
                    } catch (throwable: Throwable) {
                        false
                    }

                    // Becomes true once this mapper has handled an INTERCEPTOR_SETUP record, the
                    // only branch here that sets it.
                    val snapshotsReceived = rumEventMapper.enabled

                    TelemetryConfigurationEvent(
                        dd = debugInfo,
                        date = timestamp,
                        source = source,
                        version = datadogContext.sdkVersion,
                        application = application,
                        session = session,
                        view = view,
                        action = action,
                        telemetry = TelemetryConfigurationEvent.Telemetry(
                            configuration = TelemetryConfigurationEvent.Configuration(
                                appStartupRAM = appStartRAM,
                                appStartupStorage = appStartStorage,
                                sessionReplaySampleRate = sessionReplaySampleRate,
                                requiresManualRecording = requiresManualRecording,
                                useProxy = configuration.useProxy,
                                sessionReplayPrivacy = sessionReplayPrivacy,
                                isDatadogDebugEnabled = isDebug,
                                isRUMEnabled = isRUMEnabled,
                                useLocalEncryption = configuration.useLocalEncryption,
                                hasProfiling = profilingEnabled,
                                isDatadogDebuggerEnabled = isDebuggerEnabled,
                                longTasksThresholdInMs = longTaskThreshold,
                                trackErrors = configuration.trackErrors,
                                isRemoteConfigurationEnabled = snapshotsReceived,
                                isPerfMetricsEnabled = isPerfMetricsEnabled,
                                hasLongTasks = isLongTasksEnabled,
                                batchSize = configuration.batchSize,
                                batchUploadFrequency = configuration.batchUploadFrequency,
                                batchProcessingLevel = configuration.batchProcessingLevel
                            )
                        )
                    )
                }
            }
            TelemetryType.INTERCEPTOR_SETUP -> {
                // Produces no event; the record only sets the flag read by later configuration
                // events.
                rumEventMapper.enabled = true
                null
            }
        }

        // A null result, as from the interceptor-setup branch, writes nothing.
        if (telemetryEvent != null) {
            callback.write(eventBatchWriter, telemetryEvent)
        }
    }
}
