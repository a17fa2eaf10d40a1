/*
 * Static helpers that set the width and height on a TrackChangeEvent builder, a platform class
 * available from API 31.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventHelper {
   public static void setWidth(TrackChangeEvent.Builder builder, int width){
      builder.setWidth(width);
   }

   public static void setHeight(TrackChangeEvent.Builder builder, int height) {
      builder.setHeight(height);
   }
}
