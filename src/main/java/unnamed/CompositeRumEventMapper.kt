/*
 * Sends each event to the mapper for its type and then checks what the mapper returned. Only the
 * same object as the input, or null, is accepted: null drops the event with an info log, and a
 * different object is rejected with a warning. A view event is never dropped or replaced: any
 * other result logs an error and the original is returned. A non-discardable error whose mapper
 * returns null is kept. Events of any other type pass through unchanged.
 */
package unnamed

import com.datadog.android.api.InternalLogger

internal data class CompositeRumEventMapper(
    private val viewEventMapper: EventMapper<ViewEvent>,
    private val errorEventMapper: EventMapper<ErrorEvent>,
    private val resourceEventMapper: EventMapper<ResourceEvent>,
    private val actionEventMapper: EventMapper<ActionEvent>,
    private val longTaskEventMapper: EventMapper<LongTaskEvent>,
    private val telemetryConfigurationMapper: EventMapper<TelemetryConfigurationEvent>,
    private val internalLogger: InternalLogger,
) : EventMapper<Any> {

    override fun map(event: Any): Any? {
        val mappedEvent: Any? = when (event) {
            is ViewEvent -> viewEventMapper.map(event)
            is ActionEvent -> actionEventMapper.map(event)
            is ErrorEvent -> {
                // For non-discardable errors, a null from the mapper keeps the original event and logs
                // a warning. apply returns the same event, so the identity check below passes.
                if (event.error.discardable != true) {
                    errorEventMapper.map(event)
                        ?: event.apply {
                            internalLogger.log(
                                InternalLogger.Level.WARN,
                                InternalLogger.Target.USER,
                                LazyValues.mapperNullError,
                            )
                        }
                } else {
                    // A discardable error may be dropped: a null here reaches the null branch
                    // below and is logged at info level.
                    errorEventMapper.map(event)
                }
            }
            is ResourceEvent -> resourceEventMapper.map(event)
            is LongTaskEvent -> longTaskEventMapper.map(event)
            is TelemetryConfigurationEvent -> telemetryConfigurationMapper.map(event)
            else -> {
                // The two ignored kinds pass through with no warning; every other unmapped type is
                // logged for maintainers and telemetry.
                if (event !is IgnoredEvent && event !is OtherIgnoredEvent) {
                    internalLogger.log(
                        InternalLogger.Level.WARN,
                        listOf(
                            InternalLogger.Target.MAINTAINER,
                            InternalLogger.Target.TELEMETRY,
                        ),
                        UnknownEventMessage(3, event),
                    )
                }
                event
            }
        }

        // View events may not be dropped or replaced, the original is kept
        if (event is ViewEvent && (mappedEvent == null || mappedEvent !== event)) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                ViewEventMessage(4, event),
            )
            return event
        }

        // Example: an action mapper that returns a copy instead of the same instance gets null
        // here, so the event is dropped rather than replaced.
        return if (mappedEvent == null) {
            internalLogger.log(
                InternalLogger.Level.INFO,
                InternalLogger.Target.USER,
                NullResultMessage(1, event),
            )
            null
        } else if (mappedEvent === event) {
            // The mapper changed the event in place, so the same object is sent on.
            event
        } else {
            internalLogger.log(
                InternalLogger.Level.WARN,
                InternalLogger.Target.USER,
                ChangedResultMessage(3, event),
            )
            null
        }
    }
}
