/*
 * Passes the network byte count to a PlaybackMetrics.Builder through a static helper.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsApi {
   public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long networkBytesRead) {
      builder.setNetworkBytesRead(networkBytesRead);
   }
}
