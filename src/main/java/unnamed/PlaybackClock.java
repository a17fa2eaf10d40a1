package unnamed;

import androidx.media3.common.util.Util;
import org.jetbrains.annotations.NotNull;

public final class PlaybackClock implements Playback {

    @NotNull
    public final NanoClock clock;
    public long accumulatedTime;
    public long lastSampleNanos;

    @NotNull
    public PlaybackRate playbackRate;
    public boolean running;

    public PlaybackClock(@NotNull NanoClock clock) {
        this.clock = clock;
        this.playbackRate = PlaybackRate.DEFAULT;
    }

    @Override
    @NotNull
    public final PlaybackRate getPlaybackRate() {
        return playbackRate;
    }

    /**
     * While running, the sample point is reset so elapsed time counts from this call.
     */
    public final void setTime(long j) {
        this.accumulatedTime = j;
        if (this.running) {
            this.lastSampleNanos = this.clock.nanoTime();
        }
    }

    @Override
    public void setPlaybackRate(@NotNull PlaybackRate playbackRate) {
        // Time elapsed at the old rate is folded into accumulatedTime first, so the new rate never
        // applies retroactively.
        if (this.running) {
            setTime(getCurrentTime());
        }
        this.playbackRate = playbackRate;
    }

    @Override
    public long getCurrentTime() {
        long j = this.accumulatedTime;
        if (this.running) {
            long nanoTime = this.clock.nanoTime() - this.lastSampleNanos;
            // At speed 1 the elapsed nanoseconds go through Util.msToUs; otherwise they are
            // multiplied by the multiplier.
            j += this.playbackRate.speed == 1.0f ? Util.msToUs(nanoTime) : nanoTime * this.playbackRate.multiplier;
        }
        return j;
    }

}
