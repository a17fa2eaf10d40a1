/*
 * Holds a map from header names to lists of values. The constructor that takes a DataSpec starts
 * from Collections.emptyMap, which cannot be modified. idGenerator is one static AtomicLong shared
 * by all instances, starting at zero.
 */
package unnamed;

import android.net.Uri;
import androidx.media3.datasource.DataSpec;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestHeaders
{
    public static final AtomicLong idGenerator = new AtomicLong();
    public final Map<String, List<String>> headers;

    public RequestHeaders(final long n, final DataSpec spec, final long n2) {
        this(Collections.emptyMap());
        final Uri uri = spec.uri;
    }

    public RequestHeaders(final Map headers) {
        this.headers = headers;
    }
}
