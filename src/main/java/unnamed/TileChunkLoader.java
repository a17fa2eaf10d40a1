/*
 * A chunk loader that reads a data source through an extractor into the chunk's track outputs. It
 * can be cancelled and then resumed from the byte where it stopped. The first load sets the sample
 * offset on every output queue and seeks the extractor to the chunk's time range shifted by that
 * offset. Image formats laid out as a tile grid also get one empty sample for each extra tile.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;

import java.io.IOException;

public final class TileChunkLoader extends LoadableChunk {
    /**
     * Bytes already consumed, counted from the data spec's position. While it is zero, load treats
     * the call as a first load.
     */
    public long nextLoadPosition;
    /**
     * Declared volatile, so a write by cancelLoad on another thread is seen by the advance loop in
     * load.
     */
    public volatile boolean canceled;
    public boolean loadingFinished;
    public final int trackSelectionReason;
    public final long sampleOffsetUs;
    public final ChunkSource extractor;

    public TileChunkLoader(DataSourceFactory dataSourceFactory, DataSpec dataSpec, Format trackFormat, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs, long clippedStartTimeUs, long clippedEndTimeUs, long chunkIndex, int trackSelectionReason, long sampleOffsetUs, ChunkSource extractor) {
        super(dataSourceFactory, dataSpec, trackFormat, selectionReason, selectionData, startTimeUs, endTimeUs, clippedStartTimeUs, clippedEndTimeUs, chunkIndex);
        this.trackSelectionReason = trackSelectionReason;
        this.sampleOffsetUs = sampleOffsetUs;
        this.extractor = extractor;
    }

    public final void outputThumbnailTiles(TrackOutputMap output) {
        Format format = this.trackFormat;
        if (!MimeTypes.isImage(format.sampleMimeType)) {
            return;
        }
        int columns = format.tileCountHorizontal;
        int rows = format.tileCountVertical;
        // Only grids with more than one tile qualify, and a -1 in either count skips the tiles
        // entirely.
        if ((columns > 1 || rows > 1) && columns != -1 && rows != -1) {
            TrackOutput trackOutput = output.getTrackOutput(4);
            int tileCount = columns * rows;
            // Example: a 3 by 2 grid over 6,000,000 microseconds gives 1,000,000 per tile, so
            // samples are written at 1,000,000 through 5,000,000. The division truncates.
            long tileDurationUs = (this.chunkEndTimeUs - this.chunkStartTimeUs) / tileCount;

            // One empty sample per remaining tile, spread over the chunk duration.
            for (int tile = 1; tile < tileCount; ++tile) {
                trackOutput.writeDataAtOffset(0, new ParsableByteArray());
                trackOutput.sampleMetadata(tile * tileDurationUs, 0, 0, 0, null);
            }
        }
    }

    @Override
    public final void load() throws IOException {
        final TrackOutputMap output = this.output;
        Assertions.checkNotNull(output);

        // Offsets and seeking happen only on the first load, so a resumed load continues without
        // seeking the extractor again.
        if (this.nextLoadPosition == 0L) {
            final long sampleOffsetUs = this.sampleOffsetUs;

            for (SampleQueue queue : output.trackOutputs) {
                // A queue is marked changed only when its offset actually differs.
                if (queue.sampleOffsetUs != sampleOffsetUs) {
                    queue.sampleOffsetUs = sampleOffsetUs;
                    queue.sampleOffsetChanged = true;
                }
            }

            final ChunkSource extractor = this.extractor;
            final long startTimeUs = this.startTimeUs;
            long seekStartUs;
            // The sentinel value passes through unchanged instead of being shifted by the sample
            // offset. The end time is handled the same way below.
            if (startTimeUs == -9223372036854775807L) {
                seekStartUs = -9223372036854775807L;
            } else {
                seekStartUs = startTimeUs - this.sampleOffsetUs;
            }

            final long endTimeUs = this.endTimeUs;
            long seekEndUs;
            if (endTimeUs == -9223372036854775807L) {
                seekEndUs = -9223372036854775807L;
            } else {
                seekEndUs = endTimeUs - this.sampleOffsetUs;
            }

            extractor.seekTo(output, seekStartUs, seekEndUs);
        }

        try {
            // The subrange starts at the saved position, so a resumed load skips bytes it has
            // already read.
            final DataSpec loadSpec = this.dataSpec.subrange(this.nextLoadPosition);
            DataSource source;
            StatsDataSource input = new StatsDataSource(source = this.dataSource, loadSpec.position, source.open(loadSpec));

            try {
                // Stops when advance returns false or canceled is set. Tiles are written only when
                // the loop ends without an exception.
                while (!this.canceled && this.extractor.advance(input)) {
                }

                this.outputThumbnailTiles(output);
            } finally {
                // Set in a finally block so the position survives a cancel or an exception, and
                // the next load resumes from it.
                this.nextLoadPosition = input.bytesRead - this.dataSpec.position;
            }
        } finally {
            AppLocalesStorage.closeQuietly(this.dataSource);
        }

        // The load counts as finished only when it ended without being cancelled.
        this.loadingFinished = this.canceled ^ true;
    }

    @Override
    public final long getBufferedPositionUs() {
        return this.chunkIndex + (long)this.trackSelectionReason;
    }

    @Override
    public final void cancelLoad() {
        this.canceled = true;
    }

    @Override
    public final boolean isLoadingFinished() {
        return this.loadingFinished;
    }
}
