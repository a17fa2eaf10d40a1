/*
 * Loads one batch of stored events inside a database call and attaches their metadata. It first
 * reads events for the context's own priority, then tops the batch up from the other priorities
 * until the batch size is reached. It then queries the event_metadata table for all loaded ids in
 * one statement. Metadata rows are grouped per event id. Each event that has any metadata is
 * rebuilt with it and replaced in place in the list, so the batch keeps its order.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

public final class EventMetadataLoader implements EventStore.DatabaseFunction {
    public final EventStore cache;
    public final EventContext filter;

    public EventMetadataLoader(EventStore store, EventContext context) {
        this.cache = store;
        this.filter = context;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventStore store = this.cache;
        StoreConfig config = store.config;
        int limit = config.getLoadBatchSize();
        EventContext context = this.filter;
        ArrayList list = store.loadEvents(database, context, limit);
        // Fill the remaining batch space with events of the other priorities.
        for (Priority priority : Priority.values()) {
            if (priority != context.getPriority()) {
                // Recomputed each round. With a batch size of 200 and 150 events loaded, only 50
                // more are requested, and once the batch is full the loop stops.
                int remaining = config.getLoadBatchSize() - list.size();
                if (remaining <= 0) {
                    break;
                }
                list.addAll(store.loadEvents(database, context.withPriority(priority), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // Ids 4, 7 and 9 give the selection "event_id IN (4,7,9)"; no comma follows the last id.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((PersistedEventRecord) list.get(i)).getId());
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // Ids are boxed to Long both here and in the lookups below, so the same event id
                // always finds the same set.
                Set set = (Set) map.get(id);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(id, set);
                }
                set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            PersistedEventRecord record = (PersistedEventRecord) iterator.next();
            // Events with no metadata rows stay in the list exactly as they were loaded.
            if (!map.containsKey(record.getId())) {
                continue;
            }
            EventRecord.Builder eventBuilder = record.getEvent().toBuilder();
            for (EventStore.Metadata metadata : (Set<EventStore.Metadata>) map.get(record.getId())) {
                eventBuilder.addMetadata(metadata.key, metadata.value);
            }
            long id = record.getId();
            EventContext recordContext = record.getContext();
            EventRecord event = eventBuilder.build();
            iterator.set(new StoredEvent(id, recordContext, event));
        }
        return list;
    }
}
