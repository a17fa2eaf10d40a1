/*
 * Abstract base for frame parsers that keeps shared read state: a Cursor that parseFrame fills
 * with format and codec setup, byte and timestamp counters, and a phase number. reset chooses
 * between a full restart and resuming at phase 1.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.Format;
import androidx.media3.extractor.SeekMap;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public abstract class FrameReader {
    public final PacketBuffer scratch = new PacketBuffer();
    public Cursor cursor = new Cursor();
    public TrackOutput source;
    public OutputSink sink;
    public int phase;
    public long bytesRead;
    public long offset;
    public long timestamp;
    public Seeker clock;
    public boolean ready;
    public int depth;
    public boolean eof;
    public long lastSampleTime;

    /**
     * true discards the cursor and byte count and returns to phase 0; false keeps them and sets
     * phase 1. Both paths clear the sample time to -1 and the timestamp to 0.
     */
    public void reset(boolean z) {
        if (z) {
            this.cursor = new Cursor();
            this.bytesRead = 0L;
            this.phase = 0;
        } else {
            this.phase = 1;
        }
        this.lastSampleTime = -1L;
        this.timestamp = 0L;
    }

    public abstract long readDuration(ParsableByteArray cssReader);

    /**
     * When parseFrame returns false, the third argument's format is guaranteed non-null.
     */
    @EnsuresNonNullIf(expression = {"#3.format"}, result = false)
    public abstract boolean parseFrame(ParsableByteArray cssReader, long j, Cursor cursor) throws FrameParseException;

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    /**
     * Seeker that reports -1 from read, ignores seeks and always yields an unseekable map.
     */
    public static final class NoOpClock implements Seeker {
        @Override
        public final long read(InputSource source) {
            return -1L;
        }

        @Override
        public final void startSeek(long j) {
        }

        @Override
        public final SeekMap createSeekMap() {
            return new SeekMap.Unseekable(-9223372036854775807L);
        }
    }

    public static final class Cursor {
        public StreamSeeker.Setup codec;
        public Format format;
    }
}
