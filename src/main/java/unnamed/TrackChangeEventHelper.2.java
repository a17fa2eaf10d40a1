package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventHelper {

  /**
   * TrackChangeEvent exists only from API 31, so callers must check the SDK level first.
   */
  public static void setHeight(TrackChangeEvent.Builder builder, int height) {
    builder.setHeight(height);
  }
}
