/*
 * MediaClock whose position is a stored base plus, while running, the time elapsed since the last
 * sample, scaled by playback speed. setTime rebases the position, and changing parameters first
 * freezes the position at the old speed.
 */
package unnamed;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.MediaClock;
import org.jetbrains.annotations.NotNull;

public final class PlaybackClock implements MediaClock {

    @NotNull
    public final NanoClock clock;
    /**
     * Position base in microseconds; elapsed time is added to it only while running.
     */
    public long accumulatedTime;
    /**
     * Nano time at which the base was last set while running.
     */
    public long lastSampleNanos;

    @NotNull
    public PlaybackParameters playbackRate;
    public boolean running;

    public PlaybackClock(@NotNull NanoClock clock) {
        this.clock = clock;
        this.playbackRate = PlaybackParameters.DEFAULT;
    }

    @Override
    @NotNull
    public final PlaybackParameters getPlaybackParameters() {
        return playbackRate;
    }

    public final void setTime(long j) {
        this.accumulatedTime = j;
        if (this.running) {
            this.lastSampleNanos = this.clock.nanoTime();
        }
    }

    @Override
    public void setPlaybackParameters(@NotNull PlaybackParameters playbackRate) {
        if (this.running) {
            // Folds the time elapsed at the old speed into the base, so it is not rescaled by the
            // new speed.
            setTime(getPositionUs());
        }
        this.playbackRate = playbackRate;
    }

    @Override
    public long getPositionUs() {
        long j = this.accumulatedTime;
        if (this.running) {
            // Integer division drops sub-millisecond time; at speed 2, 500 ms elapsed adds
            // 1,000,000 microseconds.
            long elapsedMs = (this.clock.nanoTime() - this.lastSampleNanos) / 1000000L;
            // At speed 1 the elapsed milliseconds go through Util.msToUs; otherwise through the
            // parameters' speed-scaled getMediaTimeUsForPlayoutTimeMs.
            j += this.playbackRate.speed == 1.0f ? Util.msToUs(elapsedMs) : this.playbackRate.getMediaTimeUsForPlayoutTimeMs(elapsedMs);
        }
        return j;
    }

}
