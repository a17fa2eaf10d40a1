/*
 * Wraps an Extractor so that its output passes through a TranscodingOutput built from the given
 * TrackParser factory. init creates that output and hands it to the inner extractor, while read,
 * sniff and release simply delegate. seek first resets the parser of every track the output holds
 * and then forwards the seek, so the parsers drop state from before the jump.
 */
package unnamed;
import androidx.media3.common.ParserException;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorInput;

import android.util.SparseArray;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

public final class ExtractorWrapper implements Extractor {
    /**
     * Null until init runs. A seek before init skips the parser reset and only forwards the seek.
     */
    public TranscodingOutput pendingLayout;
    public final Extractor extractor;
    public final TrackParser.Factory factory;

    public ExtractorWrapper(Extractor extractor, TrackParser.Factory factory) {
        this.extractor = extractor;
        this.factory = factory;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return extractor.read(input, seekPosition);
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws EOFException, InterruptedIOException, ParserException,
            FormatReader.FormatException, SampleReader.SampleException, TrackReader.TrackException,
            MetadataReader.MetadataException, HeaderReader.HeaderException, SniffFailedException {
        return extractor.sniff(input);
    }

    @Override
    public final void seek(long position, long timeUs) {
        TranscodingOutput layout = pendingLayout;
        if (layout != null) {
            int index = 0;
            while (true) {
                SparseArray<TranscodingTrack> array = layout.tracks;
                if (index >= array.size()) {
                    break;
                }
                TrackParser sequence = array.valueAt(index).parser;
                // Tracks without a parser are skipped.
                if (sequence != null) {
                    sequence.reset();
                }
                index++;
            }
        }
        extractor.seek(position, timeUs);
    }

    @Override
    public final Extractor unwrap() {
        return extractor;
    }

    @Override
    public final void init(ExtractorOutput output) {
        // Stored before the inner extractor is initialised, so later seek calls can reach its
        // tracks.
        TranscodingOutput layout = pendingLayout = new TranscodingOutput(output, factory);
        extractor.init(layout);
    }

    @Override
    public final void release() {
        extractor.release();
    }
}
