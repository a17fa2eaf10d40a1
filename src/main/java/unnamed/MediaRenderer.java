/*
 * Contract for one renderer in a media pipeline. It exposes track type, capabilities, state, media
 * clock and reading position, and takes streams through enableStreams or replaceStream. It is
 * driven by start, render, stop, disable and reset calls. setPlaybackSpeed, onReset and release
 * have empty defaults.
 */
package unnamed;
import androidx.media3.common.Timeline;
import androidx.media3.common.Format;

public interface MediaRenderer extends RendererListener.Listener {
   int getTrackType();

   RendererCapabilities getCapabilities();

   void setPlayerId(Timeline timeline);

   void reset();

   void enable();

   void replaceStream(Format[] formats, SampleStream stream, long startUs, long offsetUs, PeriodSource.Payload payload);

   void start();

   /**
    * Can fail with RendererException, so callers of render must handle that checked exception.
    */
   void render(long positionUs, long elapsedUs) throws RendererException;

   String getName();

   int getState();

   MediaClock getMediaClock();

   long getReadingPositionUs();

   /**
    * Implementations that do not override this ignore speed changes.
    */
   default void setPlaybackSpeed(float currentSpeed, float targetSpeed) {}

   void disable();

   void enableStreams(IntBoolPair configuration, Format[] formats, SampleStream stream, boolean firstFlag, boolean secondFlag, long startUs, long offsetUs, PeriodSource.Payload payload);

   void handleMessage(int index, PlayerMessage message, MessageData data);

   SampleStream getStream();

   void setStreamOffset(long offsetUs);

   boolean isCurrentStreamFinal();

   boolean hasReadStreamToEnd();

   void maybeThrowStreamError();

   void stop();

   default void onReset() {}

   default void release() {}

   boolean isSourceReady();

   boolean isReady();

   /**
    * Callbacks for the renderer stopping and starting.
    */
   interface Listener {
      void onStopped();

      void onStarted();
   }
}
