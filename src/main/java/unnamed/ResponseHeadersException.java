/*
 * An IOException that wraps a cause and keeps the response headers; the data spec, URI and elapsed
 * time given to the constructor are not stored.
 */
package unnamed;
import androidx.media3.datasource.DataSpec;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class ResponseHeadersException extends IOException {
   public final Map<String, List<String>> headers;

   public ResponseHeadersException(DataSpec dataSpec, Uri uri, Map headers, long elapsedMs, Exception cause) {
      super(cause);
      this.headers = headers;
   }
}
