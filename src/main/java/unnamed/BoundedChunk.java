/*
 * Abstract media chunk that records the index of its last sample and reports the index after it.
 * Subclasses say whether loading has completed.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.chunk.Chunk;

public abstract class BoundedChunk extends Chunk {
    public final long lastSampleIndex;

    public abstract boolean isLoadCompleted();

    public BoundedChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int reason, Object data, long startTime, long endTime, long lastIndex) {
        super(dataSource, dataSpec, 1, trackFormat, reason, data, startTime, endTime);
        // A null track format fails here with NullPointerException.
        trackFormat.getClass();
        this.lastSampleIndex = lastIndex;
    }

    public long nextSampleIndex() {
        long j = this.lastSampleIndex;
        // A value of -1 is passed through as -1; any other value, such as 9, gives 10.
        if (j != -1) {
            return 1 + j;
        }
        return -1L;
    }
}
