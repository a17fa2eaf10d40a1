/*
 * Groups consecutive samples into chunks before emitting their metadata. readSyncHeader peeks at
 * the input until it finds the header pattern and sets syncFound. appendSample then adds samples
 * to the pending chunk and emits it through flushPending once 16 are pending, and flushPending
 * emits whatever is left. Until syncFound is set, appendSample only checks contiguity and records
 * nothing.
 */
package unnamed;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class TrueHdChunkState {

    public boolean syncFound;
    public int chunkSize;
    public int pendingCount;
    public long chunkTimeUs;
    public int lastSampleCount;
    /**
     * A ten-byte scratch area reused by each peek, so readSyncHeader allocates nothing.
     */
    public final byte[] headerBuffer = new byte[10];
    public int chunkOffset;

    public final void flushPending(final TrackOutput trackOutput, final TrackOutput.CryptoData cryptoData) {
        // With no samples pending nothing is emitted, and the count is reset after emitting, so a
        // second call with no new samples does nothing.
        if (this.pendingCount > 0) {
            trackOutput.sampleMetadata(this.chunkTimeUs, this.chunkOffset, this.chunkSize, this.lastSampleCount, cryptoData);
            this.pendingCount = 0;
        }
    }

    public final void readSyncHeader(final ExtractorInput extractorInput) throws IOException {
        if (this.syncFound) {
            return;
        }

        int n = 0;

        final byte[] headerBuffer = this.headerBuffer;

        extractorInput.peekFully(headerBuffer, 0, 10);

        // Resets the peek position after the ten-byte peek.
        extractorInput.resetPeekPosition();

        // n is set only when bytes 4 to 7 match the tested pattern, and then it is 40 shifted left
        // by 0 to 7, between 40 and 5120 and never zero, so a match always sets syncFound.
        if (headerBuffer[4] == -8 && headerBuffer[5] == 114 && headerBuffer[6] == 111) {
            final int n2 = headerBuffer[7] & 0xFF;
            if ((headerBuffer[7] & 0xFE) == 0xBA) {
                n = 40 << (headerBuffer[n2 == 187 ? 9 : 8] >> 4 & 0x7);
            }
        }

        if (n == 0) {
            return;
        }

        this.syncFound = true;
    }

    public final void appendSample(final TrackOutput trackOutput, final long chunkTimeUs, final int chunkOffset, final int sampleCount, final int lastSampleCount, final TrackOutput.CryptoData cryptoData) {
        int n;
        // For contiguity, the stored lastSampleCount may not exceed sampleCount plus the new
        // lastSampleCount; otherwise IllegalStateException is thrown, even before sync is found.
        if (this.lastSampleCount <= sampleCount + lastSampleCount) {
            n = 1;
        } else {
            n = 0;
        }
        if (n != 0) {
            if (this.syncFound) {
                final int pendingCount = this.pendingCount;
                final int pendingCount2 = pendingCount + 1;
                this.pendingCount = pendingCount2;
                // The first sample of a chunk supplies the chunk's time and offset, and the size
                // total restarts at 0; samples of 100, 120 and 90 then give chunkSize 310 with the
                // first sample's time.
                if (pendingCount == 0) {
                    this.chunkTimeUs = chunkTimeUs;
                    this.chunkOffset = chunkOffset;
                    this.chunkSize = 0;
                }
                this.chunkSize += sampleCount;
                this.lastSampleCount = lastSampleCount;
                // The 16th pending sample triggers flushPending, which emits the chunk and resets
                // pendingCount to 0.
                if (pendingCount2 < 16) {
                    return;
                }
                this.flushPending(trackOutput, cryptoData);
            }
            return;
        }
        throw new IllegalStateException("TrueHD chunk samples must be contiguous in the sample queue.");
    }

}
