/*
 * Chunk load that feeds bytes from a data source into an extractor and can be canceled and
 * resumed. load opens the source at readPosition and reads until the extractor reports the end or
 * cancelLoad sets the flag. It then records how far it got, so the next load continues from there.
 * The source is closed on every exit.
 */
package unnamed;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.common.Format;

import java.io.IOException;

public final class ProgressiveLoadTask extends LoadTask {
    public ChunkSource.ChunkCallback loadPosition;
    public long readPosition;
    /**
     * volatile, so that a cancel from another thread is seen by the read loop.
     */
    public volatile boolean loadCanceled;
    public final ChunkSource extractor;

    public ProgressiveLoadTask(DataSource dataSource, DataSpec dataSpec, Format format, int i, Object obj, ChunkSource extractor) {
        super(dataSource, dataSpec, 2, format, i, obj, -9223372036854775807L, -9223372036854775807L);
        this.extractor = extractor;
    }

    @Override
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    @Override
    public final void load() throws IOException {
        // Only a load that starts at offset 0 seeks the extractor; a resumed load keeps the
        // extractor's state.
        if (this.readPosition == 0) {
            this.extractor.seekTo(this.loadPosition, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            // The request starts readPosition bytes into the chunk, so a resumed load skips the
            // bytes it already read.
            DataSpec dataSpec = this.chunk.subSpec(this.readPosition);
            DataSourceConnection dataSourceConnection = this.dataSource;
            ExtractorInput extractorInput = new ExtractorInput(dataSourceConnection, dataSpec.position, dataSourceConnection.open(dataSpec));
            try {
                // reads until the input ends or loading is canceled
                while (!this.loadCanceled && this.extractor.read(extractorInput)) {
                }
            } finally {
                // Saved relative to the chunk start even when read throws; for example, input
                // position 5000 in a chunk at 4000 saves 1000.
                this.readPosition = extractorInput.position - this.chunk.position;
            }
        } finally {
            AppLocalesStorage.closeQuietly(this.dataSource);
        }
    }
}
