/*
 * Holder that pairs a version number with an ImmutableList of entries, each entry being a text
 * with start and end positions.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class EntryList2 {
    public final long version;
    public final List<Entry> entries;

    public EntryList2(long version, ImmutableList<Entry> entries) {
        this.version = version;
        this.entries = entries;
    }

    public static final class Entry {
        public final String text;
        public final long start;
        public final long end;

        /**
         * Parameter order is start, text, end, which differs from the field order, so callers must
         * follow this order.
         */
        public Entry(long start, String text, long end) {
            this.text = text;
            this.start = start;
            this.end = end;
        }
    }

}
