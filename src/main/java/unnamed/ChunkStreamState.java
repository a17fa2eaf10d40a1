/*
 * Mutable holder of fields for a chunked stream: flags, timestamps, counters, padding and
 * per-entry arrays, with no behaviour of its own.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public final class ChunkStreamState {
    public ChunkListener listener;
    public boolean isActive;
    public boolean isPaused;
    public long startTime;
    public long lastUpdate;
    public long endTime;
    public PaddingInsets padding;
    public boolean isReady;
    public int position;
    public int count;
    /**
     * The per-entry arrays start empty rather than null, so their length can be read before
     * anything is stored.
     */
    public long[] timestamps = new long[0];
    public int[] indexes = new int[0];
    public int[] sizes = new int[0];
    public long[] durations = new long[0];
    public boolean[] enabled = new boolean[0];
    public boolean[] selected = new boolean[0];
    /**
     * The buffer is final; callers refill this one instance rather than replacing it.
     */
    public final ParsableByteArray buffer = new ParsableByteArray();
}
