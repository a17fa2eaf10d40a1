package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper {

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int framesPlayed) {
        // The platform setter takes a long; the int count widens without loss.
        builder.setVideoFramesPlayed(((long)framesPlayed));
    }
}
