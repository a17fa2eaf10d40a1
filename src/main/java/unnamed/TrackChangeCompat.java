/*
 * Sets the sample MIME type on a TrackChangeEvent builder, passing the string through unchanged.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeCompat {
    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String sampleMimeType) {
        builder.setSampleMimeType(sampleMimeType);
    }
}
