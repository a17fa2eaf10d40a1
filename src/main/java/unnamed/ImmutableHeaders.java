/*
 * Holds a mutable header map and hands out a read-only snapshot of it, built on the first request
 * and reused after that.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableHeaders {
	public final HashMap<String, String> headers;
	public Map<String, String> cachedHeaders;

	public ImmutableHeaders() {
		headers = new HashMap<String, String>();
	}

	public final synchronized Map<String, String> asMap() {
		// The snapshot is taken once, so entries added to headers later never show up in asMap;
		// synchronized stops two threads from building it at once.
		if (cachedHeaders == null) {
			cachedHeaders = Collections.unmodifiableMap(
					new HashMap<String, String>(headers));
		}
		return cachedHeaders;
	}
}
