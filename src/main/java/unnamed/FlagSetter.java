/*
 * Callback that reports a playback suppression change for a fixed index, reading playWhenReady
 * from the target when invoked rather than when created.
 */
package unnamed;

public final class FlagSetter implements Updater.Callback {
   public final PlaybackSnapshot target;
   public final int index;

   public FlagSetter(PlaybackSnapshot target, int index) {
      this.target = target;
      this.index = index;
   }

   @Override
   public final void invoke(Object listener) {
      // The listener must be a PlayerApi.PlayerListener, or a ClassCastException follows.
      PlayerApi.PlayerListener playerListener = (PlayerApi.PlayerListener) listener;
      boolean playWhenReady = this.target.playWhenReady;
      playerListener.onPlaybackSuppressionChanged(this.index, playWhenReady);
   }
}
