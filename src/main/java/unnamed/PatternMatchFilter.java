/*
 * Event filter that drops an event when a configured attribute's value, turned into a string,
 * fully matches its pattern. Each map entry pairs an attribute key with a compiled pattern. Events
 * that lack an attribute pass that entry, and the check stops at the first match.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

@Deprecated
public abstract class PatternMatchFilter implements EventFilter {
    public HashMap patterns;

    @Override
    public final boolean shouldKeep(FilterEvent filterInput) {
        // Entries are checked in the hash map's iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) patterns.entrySet()) {
            SpanContext lock;
            SpanContext spanContext = lock = filterInput.spanContext;
            Map attributes;
            Object value;
            // The attribute view is taken and read while holding the span context's lock.
            synchronized (lock) {
                attributes = Collections.unmodifiableMap(spanContext.attributes);
                value = attributes.get(entry.getKey());
            }
            if (value != null) {
                String stringValue = String.valueOf(value);
                Pattern pattern = (Pattern) entry.getValue();
                // matches needs the whole string, so a pattern that fits only part of the value
                // keeps the event.
                if (pattern.matcher(stringValue).matches()) {
                    return false;
                }
            }
        }
        return true;
    }
}
