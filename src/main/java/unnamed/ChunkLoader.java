/*
 * Loads one chunk from a DataSource into a single track as one sample: load clears sample offsets,
 * sets the track format, copies bytes from loadPosition until the input ends, and records one
 * sample at startTime sized by the byte total. loadPosition persists, so a repeated load resumes
 * from it.
 */
package unnamed;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class ChunkLoader extends BaseChunk {

    public final int trackIndex;
    public final Format trackFormat;
    public long loadPosition;
    public boolean loadCompleted;

    public ChunkLoader(DataSource dataSource, DataSpec dataSpec, Format format, int reason, Object data, long start, long end, long index, int trackIndex, Format trackFormat) {
        super(dataSource, dataSpec, format, reason, data, start, end, -9223372036854775807L, -9223372036854775807L, index);
        this.trackIndex = trackIndex;
        this.trackFormat = trackFormat;
    }

    @Override
    public final void load() throws EOFException, InterruptedIOException, UnsupportedEncodingException, ContentParseException, DataSourceException {
        StatsDataSource dataSource = this.dataSource;
        ChunkOutput output = this.output;
        Assertions.checkNotNull(output);
        SampleQueue[] sampleQueues = output.trackOutputs;
        for (SampleQueue sampleQueue : sampleQueues) {
            if (sampleQueue.sampleOffset != 0) {
                sampleQueue.sampleOffset = 0L;
                sampleQueue.offsetChanged = true;
            }
        }
        TrackOutput trackOutput = output.track(this.trackIndex);
        trackOutput.setFormat(this.trackFormat);
        try {
            // open returns the bytes left from loadPosition, or -1 if unknown; adding loadPosition
            // gives the absolute end, e.g. 1000 + 4000 = 5000.
            long length = dataSource.open(this.dataSpec.subrange(this.loadPosition));
            if (length != -1) {
                length += this.loadPosition;
            }
            ExtractorInput input = new ExtractorInput(this.dataSource, this.loadPosition, length);
            // Each readWithDefaults count is added to loadPosition until it returns -1 at end of
            // input.
            for (int bytesRead = 0; bytesRead != -1; bytesRead = trackOutput.readWithDefaults(input, Integer.MAX_VALUE, true)) {
                this.loadPosition += bytesRead;
            }
            // The sample size is the full byte count since offset 0, not just what this call read.
            int sampleSize = (int) this.loadPosition;
            trackOutput.sampleMetadata(this.startTime, 1, sampleSize, 0, null);
        } finally {
            AppLocalesStorage.closeQuietly(dataSource);
        }
        // Reached only when no exception was thrown; a failed read leaves loadCompleted false.
        this.loadCompleted = true;
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final boolean isLoadCompleted() {
        return this.loadCompleted;
    }
}
