/*
 * Keeps the state for reading timestamps from an MPEG transport stream: a timestamp adjuster, a
 * scratch buffer, and first, last and duration times that start at the unset marker. The static
 * helpers pull a timestamp or a 4-byte big-endian int out of raw bytes, and start clears the
 * scratch buffer before the input is peeked from its beginning again.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.TimestampAdjuster;

public final class TsTimestampReader {
    public final TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
    public boolean started;
    public boolean ready;
    public long firstSampleTimeUs = (long)-9223372036854775807L;
    public final ParsableByteArray scratch = new ParsableByteArray();
    public long durationUs = (long)-9223372036854775807L;
    public long lastTimestampUs = (long)-9223372036854775807L;
    public boolean initialized;

    /**
     * Peeks 9 bytes and puts the position back, so the buffer does not move. It returns the unset
     * marker if fewer than 9 bytes remain or if any fixed marker bit is wrong. Otherwise it joins
     * bit fields from those bytes into a value of at most 33 bits, because the highest shift
     * places bits 30 to 32.
     */
    public static long readPcrTimestamp(ParsableByteArray cssReader) {
        int n = cssReader.getPosition();
        if (cssReader.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] byArray = new byte[9];
        cssReader.readBytes(byArray, 0, 9);
        cssReader.setPosition(n);
        if ((byArray[0] & 196) != 68 || (byArray[2] & 4) != 4 || (byArray[4] & 4) != 4 || (byArray[5] & 1) != 1 || (byArray[8] & 3) != 3) {
            return -9223372036854775807L;
        }
        long l = byArray[0];
        long l2 = byArray[2];
        long l3 = byArray[4];
        return (l & 3L) << 28 | (l & 56L) >> 3 << 30 | (byArray[1] & 255L) << 20 | (l2 & 3L) << 13 | (l2 & 248L) >> 3 << 15 | (byArray[3] & 255L) << 5 | (l3 & 248L) >> 3;
    }

    /**
     * Big-endian read of four bytes starting at n. For example, 01 02 03 04 gives 0x01020304,
     * which is 16909060. The caller must make sure that n + 3 is inside the array.
     */
    public static int readInt(byte[] byArray, int n) {
        return (byArray[n] & 255) << 24 | (byArray[n + 1] & 255) << 16 | (byArray[n + 2] & 255) << 8 | byArray[n + 3] & 255;
    }

    public final void start(ExtractorInput input) {
        byte[] byArray = Util.EMPTY_BYTE_ARRAY;
        ParsableByteArray cssReader = this.scratch;
        // Points the scratch buffer at an empty array so that no bytes from earlier reads remain.
        cssReader.reset(byArray, byArray.length);
        this.started = true;
        input.resetPeekPosition();
    }
}
