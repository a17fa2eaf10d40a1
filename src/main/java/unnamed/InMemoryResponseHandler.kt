/*
 * Routes each upload result back to its events. Each event is either reported through the
 * configured callback with an HTTP-like status code or sent back into the event pipeline for
 * another attempt. Every handler casts the raw events argument to List<Event>, and eventsString is
 * never read. Retries that follow a timeout or throttling wait thirty seconds in a coroutine
 * launched in scope on dispatcher, so they run after the handler has returned.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InMemoryResponseHandler(
    val eventPipeline: EventPipeline,
    val configuration: Configuration2,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
) : ResponseHandler {
    override fun handleTimeoutResponse(
        timeoutResponse: TimeoutResponse,
        events: Any,
        eventsString: String,
    ) {
        val eventList = events as List<Event>
        // The handler returns at once, and the delayed re-processing belongs to scope, so
        // cancelling scope drops these events.
        scope.launch(dispatcher) {
            delay(timeMillis = 30 * 1000)
            for (event in eventList) {
                eventPipeline.process(event)
            }
        }
    }

    override fun onBadRequestResponse(
        badRequestResponse: BadRequestResponse,
        events: Any,
        eventsString: String,
    ) {
        val eventList = events as List<Event>
        // A single event is reported with 400 and never retried, whatever indexes the response
        // lists.
        if (eventList.count() == 1) {
            notifyEach(
                message = badRequestResponse.message,
                events = eventList,
                code = 400,
            )
            return
        }

        val badEventIndexes = mutableSetOf<Int>()
        badEventIndexes.addAll(badRequestResponse.eventIndexes)
        badEventIndexes.addAll(badRequestResponse.missingIndexes)
        badEventIndexes.addAll(badRequestResponse.silencedIndexes)

        // An event is bad if its position is in the set or its email is silenced. For example,
        // with indexes {1} and three events, event 1 gets a 400 callback and events 0 and 2 are
        // processed again.
        val (badEvents, eventsToRetry) = eventList.withIndex()
            .partition { (index, event) ->
                badEventIndexes.contains(index) ||
                    event.email?.let { badRequestResponse.silencedEmails.contains(it) } == true
            }.let { (first, second) ->
                first.map { it.value } to second.map { it.value }
            }

        notifyEach(
            events = badEvents,
            message = badRequestResponse.message,
            code = 400,
        )

        for (event in eventsToRetry) {
            eventPipeline.process(event)
        }
    }

    fun notifyEach(
        code: Int,
        message: String,
        events: List<Event>,
    ) {
        for (event in events) {
            // The callback is read for each event and may be null, in which case nothing is
            // reported.
            val callback = configuration.callback
            callback?.invoke(event, code, message)
        }
    }

    override fun handleSuccessResponse(
        successResponse: SuccessResponse,
        events: Any,
        eventsString: String,
    ) {
        val eventList = events as List<Event>
        notifyEach(
            message = "Event sent success.",
            events = eventList,
            code = 200,
        )
    }

    override fun handleFailedResponse(
        failedResponse: FailedResponse,
        events: Any,
        eventsString: String,
    ) {
        val eventList = events as List<Event>
        // Events already at or above maxRetries are reported with 500, and the rest go back to the
        // pipeline. Nothing in this class raises retryCount.
        val (eventsToNotify, eventsToRetry) = eventList.partition {
            it.retryCount >= configuration.maxRetries
        }
        notifyEach(
            events = eventsToNotify,
            message = failedResponse.message,
            code = 500,
        )
        for (event in eventsToRetry) {
            eventPipeline.process(event)
        }
    }

    override fun handlePayloadTooLargeResponse(
        payloadTooLargeResponse: PayloadTooLargeResponse,
        events: Any,
        eventsString: String,
    ) {
        val eventList = events as List<Event>
        // One oversized event is reported with 413, while a larger batch is processed again after
        // retryCounter is bumped.
        if (eventList.count() == 1) {
            notifyEach(
                message = payloadTooLargeResponse.message,
                events = eventList,
                code = 413,
            )
        } else {
            // Retry all events
            eventPipeline.retryCounter.incrementAndGet()
            for (event in eventList) {
                eventPipeline.process(event)
            }
        }
    }

    override fun handleTooManyRequestsResponse(
        tooManyRequestsResponse: TooManyRequestsResponse,
        events: Any,
        eventsString: String,
    ) {
        val eventList = events as List<Event>
        // A throttled insert id or email marks an event bad for a 429 callback. Indexes are kept
        // so that throttledIndexes still match the events' original positions.
        val (badEvents, otherEvents) = eventList.withIndex()
            .partition { (_, event) ->
                val isBadInsertId = event.insertId?.let { it in tooManyRequestsResponse.throttledInsertIds } == true
                isBadInsertId || event.email?.let { it in tooManyRequestsResponse.throttledEmails } == true
            }

        // Events at throttled indexes are retried after a delay, the others right away
        val (throttledEvents, eventsToRetry) = otherEvents
            .partition { (index, _) -> index in tooManyRequestsResponse.throttledIndexes }
            .let { (first, second) ->
                first.map { it.value } to second.map { it.value }
            }

        notifyEach(
            events = badEvents.map { it.value },
            message = tooManyRequestsResponse.message,
            code = 429,
        )
        for (event in eventsToRetry) {
            eventPipeline.process(event)
        }
        // For example, with throttledIndexes {2} and four unflagged events, events 0, 1 and 3 are
        // processed now and event 2 after thirty seconds.
        scope.launch(dispatcher) {
            delay(timeMillis = 30 * 1000)
            for (event in throttledEvents) {
                eventPipeline.process(event)
            }
        }
    }
}
