/*
 * Passes the stream type straight to PlaybackMetrics.Builder without checking or mapping it.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsCompat {

    public static void setStreamType(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamType(i);
    }
}
