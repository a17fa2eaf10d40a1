/*
 * Static helpers that each set one field on the caller's TrackChangeEvent.Builder and return
 * nothing, so the caller still builds the event.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

/**
 * Utility class for building {@link TrackChangeEvent} objects.
 */
public final class TrackChangeHelper {
    public static void applyTrackState(TrackChangeEvent.Builder builder) {
        // The track state is always set to on; no helper here sets any other state.
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    public static void applyVideoFrameRate(TrackChangeEvent.Builder builder,
                                           float videoFrameRate) {
        builder.setVideoFrameRate(videoFrameRate);
    }
}
