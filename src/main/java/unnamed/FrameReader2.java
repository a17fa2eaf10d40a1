/*
 * Reads ID3 tags from the start of an extractor input using peek operations only. It decodes the
 * first tag into Metadata and skips any tags that follow. The input's read position never moves;
 * only its peek position ends up after the tags. One 10-byte scratch buffer holds each header, so
 * one instance should not be used by two reads at the same time.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import java.io.EOFException;
import java.io.IOException;

public final class FrameReader2 {
    /**
     * Ten bytes is the size of an ID3v2 header: three marker bytes, two version bytes, one flags
     * byte and a four-byte synchsafe size.
     */
    public final ParsableByteArray headerReader = new ParsableByteArray(10);

    public final Metadata read(DefaultExtractorInput input, Id3Decoder.FramePredicate code) throws IOException {
        ParsableByteArray scratch = this.headerReader;
        Metadata metadata = null;
        int i2 = 0;
        // Peek over consecutive ID3 tags, decoding only the first one.
        while (true) {
            try {
                input.peekFully(scratch.getData(), 0, 10, false);
            } catch (EOFException unused) {
                // Running out of data before a full header counts as the end of the tags, not an
                // error.
                break;
            }
            scratch.setPosition(0);
            // 4801587 is the "ID3" tag marker.
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // The version and flags bytes are skipped, so the reader does not act on them.
            scratch.skipBytes(3);
            // j is the size of the tag body, not counting the 10-byte header, so i is the whole
            // tag length.
            int j = scratch.readSynchSafeInt();
            int i = j + 10;
            if (metadata == null) {
                // The decoder gets one array holding the header copied from scratch followed by
                // the peeked body.
                byte[] bArr = new byte[i];
                System.arraycopy(scratch.getData(), 0, bArr, 0, 10);
                input.peekFully(bArr, 10, j, false);
                metadata = new Id3Decoder(code).decode(bArr, i);
            } else {
                input.advancePeekPosition(j, false);
            }
            // For example, two tags with bodies of 100 and 50 bytes give i2 = 110 + 60 = 170.
            i2 += i;
        }
        // Resetting and then advancing by i2 leaves the peek position just past every tag found,
        // with the read position unchanged. The method returns null if no tag was found.
        input.resetPeekPosition();
        input.advancePeekPosition(i2, false);
        return metadata;
    }
}
