/*
 * Reads and writes B3-style tracing headers. B3Extractor walks a header collection and picks up
 * the trace id, span id, sampled flag and any configured baggage headers. From these it builds a
 * full ik0 context, a baggage-only kX1, or null. B3Injector writes both ids as lowercase hex and
 * the sampled flag through a HeaderSetter. The extractor's key map is filled at construction and
 * only read afterwards.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class B3Headers {
    /**
     * Sampled values are sent as the strings "1" and "0".
     */
    public static final String SAMPLED_TRUE = String.valueOf(1);
    public static final String SAMPLED_FALSE = String.valueOf(0);

    public static final class B3Extractor implements IdUtils.Resolver {
        /**
         * Maps trimmed, lowercased header names to baggage keys. Incoming names are lowercased
         * before lookup, so matching ignores case.
         */
        public final HashMap keyMap = new HashMap<>();

        @Override
        public final lQ1 resolve(X02 headers) {
            try {
                // Starts as the shared empty map and is replaced by a HashMap on the first baggage
                // hit, so requests without baggage allocate no map.
                Map<String, String> baggage = Collections.emptyMap();
                BigInteger traceId = BigInteger.ZERO;
                BigInteger spanId = traceId;
                // Integer.MIN_VALUE marks that no sampled header was seen.
                int samplingPriority = Integer.MIN_VALUE;
                Iterator<Map.Entry<String, String>> it = headers.iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    String lowerCase = entry.getKey().toLowerCase(Locale.US);
                    String str = entry.getValue();
                    if (str == null) {
                        continue;
                    }
                    if ("X-B3-TraceId".equalsIgnoreCase(lowerCase)) {
                        int length = str.length();
                        // Ids longer than 32 characters reset the trace id to zero, which later
                        // rules out a full context. Ids of 17 to 32 characters keep only their
                        // last 16 characters.
                        if (length > 32) {
                            traceId = BigInteger.ZERO;
                            continue;
                        }
                        if (length > 16) {
                            str = str.substring(length - 16);
                        }
                        traceId = IdUtils.parseId(16, str);
                    } else if ("X-B3-SpanId".equalsIgnoreCase(lowerCase)) {
                        spanId = IdUtils.parseId(16, str);
                    } else if ("X-B3-Sampled".equalsIgnoreCase(lowerCase)) {
                        // Any integer other than 1 counts as not sampled. A non-numeric value
                        // throws NumberFormatException, which the outer catch turns into a null
                        // result.
                        samplingPriority = Integer.parseInt(str) == 1 ? 1 : 0;
                    }
                    // Every non-null header is also checked for a mapped baggage key.
                    if (this.keyMap.containsKey(lowerCase)) {
                        if (baggage.isEmpty()) {
                            baggage = new HashMap<>();
                        }
                        baggage.put((String) this.keyMap.get(lowerCase), IdUtils.Code(str));
                    }
                }
                // A nonzero trace id is required for a full context, even when a span id was
                // parsed.
                if (!BigInteger.ZERO.equals(traceId)) {
                    ik0 ik0Var = new ik0(traceId, spanId, samplingPriority, null, Collections.emptyMap(), baggage);
                    ik0Var.S.set(true);
                    return ik0Var;
                }
                if (!baggage.isEmpty()) {
                    return new kX1(null, baggage);
                }
                return null;
            } catch (RuntimeException unused) {
                return null;
            }
        }

        /**
         * Copies the entries once, so later changes to the passed map are not seen.
         */
        public B3Extractor(Map<String, String> map) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                this.keyMap.put(entry.getKey().trim().toLowerCase(Locale.US), (String) entry.getValue());
            }
        }
    }

    public static final class B3Injector implements IdUtils.Applier {
        @Override
        public final void inject(GS spanContext, HeaderSetter headerSetter) {
            try {
                // toString(16) drops leading zeros, so an id of 255 is sent as ff.
                headerSetter.Code("X-B3-TraceId", spanContext.Z.toString(16).toLowerCase(Locale.US));
                headerSetter.Code("X-B3-SpanId", spanContext.B.toString(16).toLowerCase(Locale.US));
                // The sampled header is sent only when B() is true; a positive Z() gives "1",
                // otherwise "0".
                if (spanContext.B()) {
                    headerSetter.Code("X-B3-Sampled", spanContext.Z() > 0 ? SAMPLED_TRUE : SAMPLED_FALSE);
                }
            } catch (NumberFormatException unused) {
            }
        }
    }

}
