/*
 * Presents a wrapped media period on a timeline shifted by offsetUs. A position p from the caller
 * reaches the wrapped period as p - offsetUs, and positions it returns come back plus offsetUs,
 * except for special sentinel values, which pass through unshifted. Sample streams are wrapped the
 * same way, so timestamps read from them are shifted too. prepare must run first, because it
 * stores the callback that onPrepared and continueLoading forward to, with this wrapper as the
 * source.
 */
package unnamed;

public final class TimeOffsetSource implements MediaPeriod, MediaPeriod.Callback {
   public final MediaPeriod wrapped;
   public final long offsetUs;
   /**
    * The caller's callback, set by prepare. onPrepared and continueLoading use it without a null
    * check.
    */
   public MediaPeriod.Callback nextListener;

   public TimeOffsetSource(MediaPeriod wrapped, long offsetUs) {

      this.wrapped = wrapped;
      this.offsetUs = offsetUs;
   }

   public long selectTracks(TrackSelection[] trackSelections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
      // Unwraps the caller's streams so the wrapped period sees its own stream objects; any
      // non-null entry must be an OffsetSampleStream.
      SampleStream[] delegates = new SampleStream[streams.length];


      for(int i = 0; i < streams.length; ++i) {

         OffsetSampleStream offsetStream = (OffsetSampleStream)streams[i];
         delegates[i] = offsetStream == null ? null : offsetStream.delegate;

      }


      long offset = this.offsetUs;


      // Example: a caller position of 5,000,000 with offset 1,000,000 goes in as 4,000,000, and a
      // returned 4,000,000 comes back as 5,000,000 on return.
      long enabledOffset = this.wrapped.selectTracks(trackSelections, mayRetainStreamFlags, delegates, streamResetFlags, positionUs - offset);


      // Results are wrapped again: a null clears the slot, an unchanged delegate keeps its
      // existing wrapper, and a new delegate gets a fresh wrapper.
      for(int i = 0; i < streams.length; ++i) {

         SampleStream stream = delegates[i];
         if (stream == null) {

            streams[i] = null;
         } else if (streams[i] == null || ((OffsetSampleStream)streams[i]).delegate != stream) streams[i] = new OffsetSampleStream(stream, offset);



      }


      return enabledOffset + offset;
   }

   public long getBufferedPositionUs() {
      long bufferedPositionUs = this.wrapped.getBufferedPositionUs();

      // Long.MIN_VALUE is returned as is, since adding the offset would corrupt the sentinel.
      return bufferedPositionUs != -9223372036854775808L ? this.offsetUs + bufferedPositionUs : -9223372036854775808L;
   }

   public void onPrepared(MediaPeriod source) {
      MediaPeriod.Callback callback = this.nextListener;


      // Reports this wrapper, not the wrapped period, as the prepared source.
      callback.onPrepared(this);
   }

   public long seekToUs(long positionUs) {

      long offset = this.offsetUs;
      return this.wrapped.seekToUs(positionUs - offset) + offset;

   }

   public void maybeThrowPrepareError() {

      this.wrapped.maybeThrowPrepareError();
   }

   public void continueLoading(TimedSource source) {
      MediaPeriod.Callback callback = this.nextListener;


      callback.continueLoading(this);
   }

   public long seekToUsWithOptions(long timeUs, SeekParameters seekParameters) {

      long offset = this.offsetUs;
      return this.wrapped.seekToUsWithOptions(timeUs - offset, seekParameters) + offset;

   }

   public boolean isLoading() {

      return this.wrapped.isLoading();
   }

   public TrackGroupArray getTrackGroups() {

      return this.wrapped.getTrackGroups();
   }

   /**
    * Only positionUs is shifted; the playback speed and last rebuffer time are copied as they are.
    */
   public boolean continueLoadingWithInfo(TimeRange info) {
      TimeRange.Builder builder = new TimeRange.Builder();
      builder.playbackSpeed = info.playbackSpeed;
      builder.lastRebufferRealtimeMs = info.lastRebufferRealtimeMs;
      long positionUs = info.positionUs;

      long offset = this.offsetUs;
      builder.positionUs = positionUs - offset;
      TimeRange shifted = new TimeRange(builder);

      return this.wrapped.continueLoadingWithInfo(shifted);
   }

   public long readDiscontinuity() {
      long discontinuityUs = this.wrapped.readDiscontinuity();

      // Long.MIN_VALUE + 1 is returned as is; any other value is shifted.
      return discontinuityUs != -9223372036854775807L ? this.offsetUs + discontinuityUs : -9223372036854775807L;
   }

   public void prepare(MediaPeriod.Callback callback, long positionUs) {

      this.nextListener = callback;

      MediaPeriod period = this.wrapped;
      long offset = this.offsetUs;

      // Registers this wrapper as the inner callback, so its onPrepared and continueLoading can
      // report again with this wrapper as the source.
      period.prepare(this, positionUs - offset);
   }

   public long readDiscontinuity2() {
      long wrapped = this.wrapped.readDiscontinuity2();

      // Long.MIN_VALUE passes through unshifted here too.
      return wrapped != -9223372036854775808L ? this.offsetUs + wrapped : -9223372036854775808L;
   }

   public void discardBuffer(long timeUs, boolean toKeyframe) {

      // Both discardBuffer and reevaluateBuffer map the caller's position into the wrapped
      // timeline before delegating.
      this.wrapped.discardBuffer(timeUs - this.offsetUs, toKeyframe);
   }

   public void reevaluateBuffer(long positionUs) {

      this.wrapped.reevaluateBuffer(positionUs - this.offsetUs);
   }

   /**
    * Sample stream wrapper that shifts skip positions into the delegate's timeline and shifts read
    * timestamps back out.
    */
   public static final class OffsetSampleStream implements SampleStream {

      public final SampleStream delegate;

      public final long offset;

      public OffsetSampleStream(SampleStream delegate, long offsetUs) {
         this.delegate = delegate;
         this.offset = offsetUs;
      }

      public void maybeThrowError() {

         this.delegate.maybeThrowError();
      }

      public boolean isReady() {

         return this.delegate.isReady();
      }

      public int skipData(long positionUs) {

         return this.delegate.skipData(positionUs - this.offset);
      }

      public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
         int result = this.delegate.readData(formatHolder, buffer, readFlags);
         // -4 is the buffer-read result, and only then does the buffer carry a timestamp to shift.
         if (result == -4) {
            buffer.timeUs += this.offset;
         }

         return result;
      }
   }
}
