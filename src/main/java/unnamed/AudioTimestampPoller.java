/*
 * Tracks which polling state an AudioTrack timestamp reader is in and how long to wait before the
 * next poll. From SDK 19 on, the constructor wraps the track in a TrackTimestamp holding a new
 * AudioTimestamp, then resets to state 0. On older SDKs the wrapper is null and the state goes
 * straight to 3. setState stores the state and sets sleepUs from it; state 0 also clears the last
 * position and records the start time.
 */
package unnamed;
import androidx.media3.common.util.Util;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/** Polls for timestamp information from an audio track. */
public final class AudioTimestampPoller {
    public final TrackTimestamp timestampTracker;
    public long startNanos;
    public long lastTime;
    public long lastPosition;

    public int state;
    public long sleepUs;
    public AudioTimestampPoller(AudioTrack audioTrack) {
        // Below SDK 19 no tracker exists, so reset has no effect and the poller stays in state 3
        // with its ten-second interval.
        if (Util.SDK_INT >= 19) {
            timestampTracker = new TrackTimestamp(audioTrack);
            reset();
        } else {
            timestampTracker = null;
            setState(3);
        }
    }
    public final void reset() {
        if (timestampTracker != null) {
            setState(0);
        }
    }

    public final void setState(int state) {
        this.state = state;
        switch (state) {
            case 0:
                // Start over and poll quickly.
                lastPosition = 0;
                lastTime = -1;
                // Holds microseconds: nanoTime divided by 1000.
                startNanos = System.nanoTime() / 1000;
                sleepUs = 10000L;
                break;
            case 1:
                sleepUs = 10000L;
                break;
            case 2:
            case 3:
                sleepUs = 10000000L;
                break;
            case 4:
                sleepUs = 500000L;
                break;
            default:
                // Any value outside 0 to 4 throws IllegalStateException.
                throw new IllegalStateException();
        }
    }

    public static final class TrackTimestamp
 {
        public final AudioTrack track;
        public final AudioTimestamp timestamp;

        public long nanoTime;
        public long framePosition;
        public long sleepUs;

        public TrackTimestamp(AudioTrack audioTrack) {
            track = audioTrack;
            timestamp = new AudioTimestamp();
        }
    }
}
