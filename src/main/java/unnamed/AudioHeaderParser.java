/*
 * Writes and reads the header of a frame in an audio bitstream. writeHeader fills a 7-byte header
 * whose last three bytes carry a size. parseHeader reads header fields in order from a bit reader
 * and returns the frame's byte length, its sample rate and its sample count per frame. The reader
 * must sit at the start of a header, and parseHeader consumes what it reads, leaving the reader
 * just past the frame-rate field.
 */
package unnamed;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;

public final class AudioHeaderParser {
    /**
     * Samples per frame, indexed by the 4-bit frame-rate field; there are fourteen entries, so
     * indices 14 and 15 have none.
     */
    public static final int[] TABLE = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    public static final class Header {
        public final int frameLength;
        public final int sampleCount;
        public final int sampleRate;

        public Header(int sampleRate, int frameLength, int sampleCount) {
            this.sampleRate = sampleRate;
            this.frameLength = frameLength;
            this.sampleCount = sampleCount;
        }
    }

    /**
     * Resets the buffer to seven bytes, writes four fixed bytes, then writes size as a 24-bit
     * big-endian value, dropping any bits above 24. For example, 70000 gives 0x01, 0x11, 0x70.
     */
    public static void writeHeader(int size, ParsableByteArray buffer) {
        buffer.reset(7);
        byte[] data = buffer.getData();
        data[0] = -84;
        data[1] = 64;
        data[2] = -1;
        data[3] = -1;
        data[4] = (byte) ((size >> 16) & 255);
        data[5] = (byte) ((size >> 8) & 255);
        data[6] = (byte) (size & 255);
    }

    public static Header parseHeader(ParsableBitArray bitReader) {
        int headerSize;
        int syncWord = bitReader.readBits(16);
        int frameSize = bitReader.readBits(16);
        // 0xFFFF escapes to a 24-bit frame size
        if (frameSize == 65535) {
            frameSize = bitReader.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        int frameLength = frameSize + headerSize;
        if (syncWord == 44097) {
            frameLength += 2;
        }
        if (bitReader.readBits(2) == 3) {
            do {
                bitReader.readBits(2);
            } while (bitReader.readBit());
        }
        int sequenceCounter = bitReader.readBits(10);
        if (bitReader.readBit() && bitReader.readBits(3) > 0) {
            bitReader.skipBits(2);
        }
        int sampleRate = bitReader.readBit() ? 48000 : 44100;
        int frameRateIndex = bitReader.readBits(4);
        int[] table = TABLE;
        int sampleCount;
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = table[frameRateIndex];
        } else if (sampleRate == 48000 && frameRateIndex < 14) {
            sampleCount = table[frameRateIndex];
            // some frame rates add one sample depending on the sequence position
            int remainder = sequenceCounter % 5;
            if (remainder == 1 || remainder == 3) {
                if (frameRateIndex == 3 || frameRateIndex == 8) {
                    sampleCount++;
                }
            } else if (remainder == 2) {
                if (frameRateIndex == 8 || frameRateIndex == 11) {
                    sampleCount++;
                }
            } else if (remainder == 4) {
                if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                    sampleCount++;
                }
            }
        } else {
            // Reached for 44100 Hz with any index other than 13, or for 48000 Hz with index 14 or
            // 15.
            sampleCount = 0;
        }
        return new Header(sampleRate, frameLength, sampleCount);
    }
}
