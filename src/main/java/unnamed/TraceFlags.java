/*
 * Reads and writes W3C trace context headers. The extractor scans every carrier header.
 * traceparent yields the trace id, span id and sampling priority, tracestate yields the origin
 * from its dd entry, and headers named in the key map are copied into baggage under their mapped
 * names. It returns a full trace context when it found a non-zero trace id, a baggage-only context
 * when it found only baggage, and null otherwise or on any runtime exception. The injector does
 * the reverse and writes traceparent plus a dd tracestate entry.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class TraceFlags {
    /**
     * These single-digit flags are written after "-0" in traceparent and as s: in tracestate.
     */
    public static final String SAMPLED = String.valueOf(1);
    public static final String NOT_SAMPLED = String.valueOf(0);

    public static final class TraceContextExtractor implements IdUtils.Resolver {
        public final HashMap keyMap = new HashMap();

        public TraceContextExtractor(Map<String, String> ddKeyMap) {
            for (Map.Entry<String, String> keyEntry : ddKeyMap.entrySet()){
                // Keys are trimmed and lowercased so they match the lowercased header names in
                // resolve. If two keys normalize to the same text, the later value replaces the
                // earlier one.
                this.keyMap.put(keyEntry.getKey().trim().toLowerCase(Locale.US), keyEntry.getValue());
            }
        }

        /**
         * For example, "dd=s:1;p:ab;o:web,x=1" gives s=1, p=ab and o=web. Members that do not
         * start exactly with "dd=" are ignored, including one preceded by a space after the comma.
         */
        public static HashMap parseTraceState(String state) {
            String[] traceStateParts = state.split(",");
            HashMap map = new HashMap();
            for (String part : traceStateParts) {
                if (part.startsWith("dd=")) {
                    String[] traceStateSubparts = part.substring(3).split(";");
                    for (String subpart : traceStateSubparts) {
                        String[] parts = subpart.split(":");
                        // Pairs without exactly one colon, such as "o:a:b", are dropped.
                        if (parts.length == 2) {
                            map.put(parts[0], parts[1]);
                        }
                    }
                }
            }
            return map;
        }

        @Override
        public final ExtractedContext resolve(Headers carrier) {
            // Zero means no trace id was found, and that decides which value is returned at the
            // end.
            BigInteger traceId = BigInteger.ZERO;
            BigInteger spanId = BigInteger.ZERO;
            // Integer.MIN_VALUE stays as the priority when no traceparent was parsed.
            int priority = Integer.MIN_VALUE;
            String outgoing = null;
            Map<String, String> baggage = Collections.emptyMap();

            try {
                for (Map.Entry<String, String> entry : carrier){
                    String key = entry.getKey().toLowerCase(Locale.US);
                    String value = entry.getValue();
                    if (value == null) {
                        continue;
                    }

                    if ("traceparent".equalsIgnoreCase(key)) {
                        String[] parts = value.split("-");
                        // The header needs exactly four fields: version, trace id, parent id and
                        // flags.
                        if (parts.length != 4) {
                            continue;
                        }
                        // Version ff is invalid in the W3C format, so the header is skipped.
                        if ("ff".equalsIgnoreCase(parts[0])) {
                            continue;
                        }

                        // A trace id longer than 32 hex digits resets any earlier trace id and
                        // skips the rest of this header, including span id and priority.
                        if (parts[1].length() > 32) {
                            traceId = BigInteger.ZERO;
                            continue;
                        }

                        // Only the low 64 bits are kept. For example, from 32 digits ending in
                        // 1234567890abcdef, only those last 16 digits are parsed.
                        if (parts[1].length() > 16) {
                            traceId = IdUtils.parseId(16, parts[1].substring(parts[1].length()-16));
                        } else {
                            traceId = IdUtils.parseId(16, parts[1]);
                        }

                        spanId = IdUtils.parseId(16, parts[2]);
                        // The flags field is parsed as decimal. "01" gives priority 1, "00" or
                        // "03" give 0, and a non-decimal value such as "0a" throws, which makes
                        // the whole resolve return null.
                        priority = Integer.parseInt(parts[3]) == 1 ? 1 : 0;
                    } else if ("tracestate".equalsIgnoreCase(key)) {
                        HashMap stateMap = parseTraceState(value);
                        // Only the o value, the origin, is kept from tracestate.
                        outgoing = (String) stateMap.get("o");
                    }
                    // This check runs for every header, including traceparent and tracestate.
                    if (this.keyMap.containsKey(key)) {
                        if (baggage.isEmpty()) {
                            // The initial emptyMap cannot be written to, so a HashMap replaces it
                            // before the first put.
                            baggage = new HashMap();
                        }
                        baggage.put((String) this.keyMap.get(key), IdUtils.decode(value));
                    }
                }
                // A trace id takes precedence over baggage alone, and a context built here is
                // flagged as extracted.
                if (!BigInteger.ZERO.equals(traceId)) {
                    TraceContext context = new TraceContext(traceId, spanId, priority, outgoing, Collections.emptyMap(), baggage);
                    context.extracted.set(true);
                    return context;
                } else if (!baggage.isEmpty()) {
                    return new BaggageContext(outgoing, baggage);
                } else {
                    return null;
                }
            } catch (RuntimeException e) {
                // Any runtime failure while parsing drops the whole header set instead of
                // returning partial data.
                return null;
            }
        }
    }

    public static final class TraceContextInjector implements IdUtils.Applier {
        @Override
        public final void inject(SpanContext context, HeaderSetter carrier) {
            // A NumberFormatException thrown below ends injection without being rethrown.
            try {
                String traceId = context.traceId.toString(16).toLowerCase(Locale.US);
                String spanId = context.spanId.toString(16).toLowerCase(Locale.US);
                // Any positive sampling priority counts as sampled.
                String flags = context.getSamplingPriority() > 0 ? SAMPLED : NOT_SAMPLED;
                // The origin is taken from the root span's context when the trace has a root span,
                // and from this context otherwise.
                TraceSegment traceSegment = context.trace.getRootSpan();
                String outgoing;
                if (traceSegment != null) {
                    outgoing = (String) traceSegment.context.origin;
                } else {
                    outgoing = context.origin;
                }
                // Ids are zero-padded. For example, trace id 255 becomes 30 zeros followed by ff,
                // and the flags field becomes 01 or 00.
                carrier.set("traceparent", "00-" + HexIds.leftPad(32, traceId) + "-" + HexIds.leftPad(16, spanId) + "-0" + flags);
                // The span id goes into p: as unpadded lowercase hex, and the origin is appended,
                // lowercased, only when it is set.
                StringBuilder tracestate = new StringBuilder("dd=").append("s:").append(flags).append(";p:").append(spanId);
                if (outgoing != null) {
                    tracestate.append(";o:").append(outgoing.toLowerCase(Locale.US));
                }
                carrier.set("tracestate", tracestate.toString());
            } catch (NumberFormatException ignored) {
            }
        }
    }
}
