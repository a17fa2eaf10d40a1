/*
 * Builds one RumEvent carrying an error from the mapper's fixed event data and event state,
 * combined with the DatadogContext passed to each call. invoke reads user, network, device, OS and
 * source details from the context. It asks sdkCore for replay status, the logger, a time offset
 * and the sample rate. From these it derives the synthetics block, origin, error type and handling
 * codes, then assembles the event. invoke assigns no fields, so one instance can be called again
 * with other contexts.
 */
package unnamed

import java.util.concurrent.TimeUnit

class RumEventMapper(
    val sdkCore: SdkCore,
    val eventData: EventData,
    val eventState: RumRawEvent.EventState,
    globalAttributes: LinkedHashMap<String, Any?>,
    val serviceName: String?,
    val trackLongTasks: Boolean,
    val source: String?,
    val appName: String?,
    userAttributes: LinkedHashMap<String, Any?>
    ) : Function1<DatadogContext, RumEvent> {
    /**
     * This is the same map object as the constructor argument, typed read-only here, so later
     * changes the caller makes to that LinkedHashMap show through in built events.
     */
    val globalAttributes: Map<String, Any?> = globalAttributes
    val userAttributes: Map<String, Any?> = userAttributes

    override fun invoke(context: DatadogContext): RumEvent {
        // user
        val userInfo = context.userInfo
        // The logger is used only by mapSource below.
        val internalLogger = sdkCore.utils.logger()
        val viewId = eventData.viewId
        // A null viewId is checked as an empty string, matching the empty id the view block falls
        // back to.
        val hasReplay =
            sdkCore.replayChecker.hasReplay(context, viewId ?: "")

        // synthetics
        val testId = eventData.testId
        val resultId = eventData.resultId
        // Synthetics is set only when both ids are non-null and non-blank; testId "abc" with
        // resultId " " gives null, and the origin stays USER.
        val synthetics = if (testId != null && testId.isNotBlank() && resultId != null && resultId.isNotBlank()) {
            RumEvent.Synthetics(testId, resultId, null)
        } else {
            null
        }
        val eventOrigin = (if(synthetics == null) RumEvent.Origin.USER else RumEvent.Origin.SYNTHETICS)

        val throwable = eventState.error
        val message = eventState.message
        // error kind encoded as its schema value
        val errorType = when (eventState.kind.ordinal) {
            0 -> 1
            1 -> 2
            2 -> 4
            3 -> 5
            4 -> 7
            5 -> 9
            else -> throw BranchNotMatchedException(0)
        }
        // 0 when there is neither a throwable nor a message
        val handling = if (throwable != null) {
            // A ClassifiedException gives 1 and any other throwable gives 3; without a throwable,
            // a non-null message also gives 3.
            if (throwable is ClassifiedException) 1 else 3
        } else if (message == null) {
            0
        } else {
            3
        }

        // The date is the state's timestamp in millis shifted by sdkCore.timeOffset, so 1000 plus
        // an offset of 250 gives 1250. The error message falls back to the throwable's stack trace
        // text when message is null, and stays null if both are null.
        return RumEvent(
            date = eventState.timestamp.millis + sdkCore.timeOffset,
            application = RumEvent.Application(eventData.applicationId),
            service = context.service,
            version = context.version,
            buildVersion = context.appBuildId,
            session = RumEvent.Session(eventData.sessionId, eventOrigin, hasReplay),
            source = mapSource(context.source, internalLogger),
            view = RumEvent.View(
                id = eventData.viewId ?: "",
                url = eventData.viewUrl ?: "",
                name = eventData.viewName
            ),
            usr = if (userInfo.hasUserData()) RumEvent.Usr(
                userInfo.id, userInfo.name, userInfo.email, userInfo.additionalProperties.toMutableMap()
            ) else null,
            connectivity = mapNetworkInfo(
                context.networkInfo
            ),
            synthetics = synthetics,
            os = RumEvent.Os(context.deviceInfo.osName, context.deviceInfo.osVersion, null, context.deviceInfo.osMajorVersion),
            device = RumEvent.Device(
                mapDeviceType(context.deviceInfo.deviceType),
                context.deviceInfo.deviceName,
                context.deviceInfo.deviceModel,
                context.deviceInfo.deviceBrand,
                context.deviceInfo.architecture
            ),
            dd = RumEvent.Dd(
                RumEvent.DdSession(precondition = mapSessionPrecondition(eventData.sessionPrecondition)),
                RumEvent.Configuration(sdkCore.sampleRate, null)
            ),
            context = RumEvent.Context(userAttributes),
            action = eventData.actionId?.let { RumEvent.Action(listOf(it)) },
            error = RumEvent.Error(
                traceId = serviceName,
                category = mapErrorCategory(
                    eventState.category
                ),
                message = (message ?: throwable?.stackTraceToString()),
                isCrash = trackLongTasks,
                source = this.source,
                sourceType = appName,
                handling = handling,
                type = errorType,
                resource = null,
                threads = eventState.stacks.map {
                    // Each stack becomes a ThreadDump, and an empty stacks list is sent as null
                    // instead of an empty list. freeze converts nanoseconds to whole milliseconds,
                    // so 2_500_000 ns becomes 2.
                    RumEvent.ThreadDump(it.name, it.state, it.stack, it.crashed)
                }.let {if(it.isEmpty()) null else it},
                freeze = eventState.duration?.let { TimeUnit.NANOSECONDS.toMillis(it) }
            ),
            featureFlags = RumEvent.Context(globalAttributes)
            )
    }
}
