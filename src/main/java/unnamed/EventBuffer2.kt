package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import java.util.concurrent.ConcurrentHashMap

/**
 * Memory-only buffer: events and values are lost with the instance.
 */
class EventBuffer2 : EventBuffer {
    val lock = Any()
    val events: ArrayList<AnalyticsEvent<*>> = arrayListOf()
    /**
     * Values are keyed by key.name, so keys sharing a name share one entry. The concurrent map
     * needs no lock.
     */
    val values = ConcurrentHashMap<String, String>()

    override suspend fun <T : AnalyticsEvent<*>> addEvent(event: T) {
        synchronized(lock) {
            events.add(event)
        }
    }

    override fun drainEvents(): List<Any> {
        return listOf(
            synchronized(lock) {
                val snapshot = events.toList()
                events.clear()
                snapshot
            }
        )
    }

    override suspend fun <T : Any> serializeEvents(events: T): String {
        val eventList = events as List<AnalyticsEvent<*>>
        // No events yield an empty string, not "[]".
        if (eventList.isEmpty()) return ""

        val jsonArray = JSONArray()
        eventList.forEach { event ->
            jsonArray.put(event.toJson())
        }
        return jsonArray.toString()
    }

    override fun getValue(key: Key): String? {
        return values[key.name]
    }

    override suspend fun putValue(key: Key, value: String) {
        values[key.name] = value
    }

    override suspend fun flush() {
        // No-op for memory-only implementation
    }

    override fun createPipeline(
        eventPipeline: EventPipeline,
        configuration: Configuration,
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher,
    ): ResponseHandler {
        return InMemoryResponseHandler(
            eventPipeline = eventPipeline,
            configuration = configuration,
            scope = scope,
            dispatcher = dispatcher
        )
    }
}
