package unnamed;

import androidx.media3.common.Format;

public abstract class BoundedChunk extends BaseChunk {
    public final long lastSampleIndex;

    public abstract boolean isLoadCompleted();

    public BoundedChunk(ChunkDataSource dataSource, ChunkDataSpec dataSpec, Format trackFormat, int reason, Object data, long startTime, long endTime, long lastIndex) {
        super(dataSource, dataSpec, 1, trackFormat, reason, data, startTime, endTime);
        // getClass throws if trackFormat is null.
        trackFormat.getClass();
        this.lastSampleIndex = lastIndex;
    }

    public long nextSampleIndex() {
        long j = this.lastSampleIndex;
        // -1 means there is no index. It is passed through rather than becoming 0.
        if (j != -1) {
            return 1 + j;
        }
        return -1L;
    }
}
