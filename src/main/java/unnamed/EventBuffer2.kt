/*
 * Keeps analytics storage entirely in memory: written events pile up in a list guarded by lock,
 * and key-value settings live in a ConcurrentHashMap keyed by each Constants entry's name.
 * readEventsContent drains the pending events as one batch, and getEventsString turns that batch
 * into a JSON array string. rollover has nothing to do, and responses go to an in-memory response
 * handler.
 */
package unnamed

import com.amplitude.core.Configuration
import com.amplitude.core.Storage
import com.amplitude.core.Storage.Constants
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.EventPipeline
import com.amplitude.core.utilities.InMemoryResponseHandler
import com.amplitude.core.utilities.JSONUtil
import com.amplitude.core.utilities.ResponseHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import java.util.concurrent.ConcurrentHashMap

class EventBuffer2 : Storage {
    val lock = Any()
    val events: ArrayList<BaseEvent> = arrayListOf()
    val values = ConcurrentHashMap<String, String>()

    override suspend fun writeEvent(event: BaseEvent) {
        synchronized(lock) {
            events.add(event)
        }
    }

    /**
     * Returns a list with exactly one item, the drained snapshot. The copy and the clear both run
     * under lock, so an event from a concurrent writeEvent lands either in this batch or in the
     * next one.
     */
    override fun readEventsContent(): List<Any> {
        return listOf(
            synchronized(lock) {
                val snapshot = events.toList()
                events.clear()
                snapshot
            }
        )
    }

    override suspend fun getEventsString(events: Any): String {
        // Expects the batch from readEventsContent, a list of BaseEvent; the cast is unchecked.
        val eventList = events as List<BaseEvent>
        // An empty batch gives an empty string, not "[]".
        if (eventList.isEmpty()) return ""

        val jsonArray = JSONArray()
        eventList.forEach { event ->
            jsonArray.put(JSONUtil.eventToJsonObject(event))
        }
        return jsonArray.toString()
    }

    override fun read(key: Constants): String? {
        return values[key.name]
    }

    override suspend fun write(key: Constants, value: String) {
        values[key.name] = value
    }

    override suspend fun remove(key: Constants) {
        values.remove(key.name)
    }

    override suspend fun rollover() {
        // No-op for memory-only implementation
    }

    override fun getResponseHandler(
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
