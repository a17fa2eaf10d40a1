/*
 * Sets the video frames-played count on a PlaybackMetrics.Builder through one static call.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper {

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int framesPlayed) {
        builder.setVideoFramesPlayed(framesPlayed);
    }
}
