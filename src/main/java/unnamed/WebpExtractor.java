/*
 * Recognizes WebP files by their RIFF header and hands all reading, seeking and output setup to a
 * SingleSampleExtractor, which emits the file as one image/webp sample.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

public final class WebpExtractor implements Extractor {
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final SingleSampleExtractor delegate = new SingleSampleExtractor(-1, -1, "image/webp");

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // Only peeks, so the read position does not move and read still starts at the first byte.
        // With allowEndOfInput false, a file shorter than four bytes makes the peek throw
        // EOFException.
        ParsableByteArray scratch = this.scratch;
        scratch.reset(4);
        ExtractorInput length = input;
        length.peekFully(scratch.getData(), 0, 4, false);
        long m = scratch.readUnsignedInt();

        boolean result = false;
        if (m != 1380533830L) {  // 1380533830L = RIFF in ASCII
            return false;
        }

        length.advancePeekPosition(4, false); // Don't care about the length here

        // reset(4) sets the scratch read position back to 0, so readUnsignedInt reads bytes 8 to
        // 11 of the file as a big-endian value.
        scratch.reset(4);
        length.peekFully(scratch.getData(), 0, 4, false);
        m = scratch.readUnsignedInt();
        if (m == 1464156752L) { // 1464156752L = WEBP as ASCII
            result = true;
        }

        return result;
    }

    @Override
    public final void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public final void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public final void release() {

    }
}
