/*
 * Reads variable-length integers from an ExtractorInput, where the position of the first set bit
 * in the first byte gives the length. The first byte goes into buffer and lengthFromMask turns it
 * into a byte count. The remaining bytes are then read, and decode assembles them big-endian.
 * position records whether the first byte was already consumed, so a call that fails after it can
 * continue from the second byte.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class VarintReader {
    public static final long[] MASKS = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    public final byte[] buffer = new byte[8];
    public int position;
    public int varintLength;

    /**
     * Returns the 1-based position of the highest set bit in the low 8 bits: 128 gives 1, 64 gives
     * 2, down to 1 giving 8. A zero byte gives -1.
     */
    public static int lengthFromMask(int mask) {
        for (int len = 0; len < 8; len++) {
            if ((MASKS[len] & mask) != 0) {
                return len + 1;
            }
        }
        return -1;
    }

    /**
     * With applyMask, the length marker bit is cleared from the first byte. For example, bytes
     * 0x41 0x02 with length 2 give 0x01, then (1 << 8) | 2 = 258.
     */
    public static long decode(int varintLen, boolean applyMask, byte[] buf) {
        long val = buf[0] & 255;
        if (applyMask) {
            val &= ~MASKS[varintLen - 1];
        }
        for (int i = 1; i < varintLen; i++) {
            val = (val << 8) | (buf[i] & 255);
        }
        return val;
    }

    // Returns -1 when no first byte could be read and -2 when the varint is longer than allowed.
    public final long readVarintFrom(ExtractorInput streamInput, boolean nonBlocking, boolean applyMask, int maxVarintLength) throws IOException {
        if (this.position == 0) {
            if (!streamInput.readFully(this.buffer, 0, 1, nonBlocking)) {
                return -1L;
            }
            this.varintLength = lengthFromMask(this.buffer[0] & 255);
            if (this.varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.position = 1;
        }
        // An over-long varint resets position, but its remaining bytes stay unread in the input.
        if (this.varintLength > maxVarintLength) {
            this.position = 0;
            return -2L;
        }
        if (this.varintLength != 1) {
            streamInput.readFully(this.buffer, 1, this.varintLength - 1, false);
        }
        this.position = 0;
        return decode(this.varintLength, applyMask, this.buffer);
    }
}
