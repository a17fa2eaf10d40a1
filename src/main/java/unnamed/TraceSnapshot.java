/*
 * Holds a labelled, timestamped trace with frame and event lists wrapped as unmodifiable views, so
 * callers cannot change them but changes to the passed lists still show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TraceSnapshot {
    public final String label;
    public final long timestamp;
    public final List<TraceFrame> frames;
    public final List<ModuleVersionEntry> events;

    public TraceSnapshot(String str, long j, ArrayList arrayList, List list) {
        this.label = str;
        this.timestamp = j;
        this.frames = Collections.unmodifiableList(arrayList);
        this.events = Collections.unmodifiableList(list);
    }

    public TraceSnapshot() {
        throw null;
    }
}
