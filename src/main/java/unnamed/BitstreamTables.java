/*
 * Turns raw frame bytes into a BitReader for bit-level parsing and holds lookup tables for that
 * parsing. createReader picks its path from the first byte: it either wraps the input as is, or
 * copies it and then may swap byte pairs and repack 16-bit words into 14-bit fields. readExpGolomb
 * decodes variable-length values whose field widths come from a four-entry table such as offsetsA.
 */
package unnamed;

import java.util.Arrays;

public final class BitstreamTables {

    public static final class Config {
        public final String name;
        public final int depth;
        public final int limit;

        public Config(String name, int depth, int limit, int frameSize, long frameDurationUs) {
            this.name = name;
            this.depth = depth;
            this.limit = limit;
        }
    }

    public static BitReader createReader(byte[] data) {
        byte first = data[0];
        // For these four first-byte values the input array is wrapped without any copy, swap or
        // repacking.
        if (first == Byte.MAX_VALUE || first == 100 || first == 64 || first == 113) {
            return new BitReader(data, data.length);
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        byte copyFirst = copy[0];
        if (copyFirst == -2 || copyFirst == -1 || copyFirst == 37 || copyFirst == -14 || copyFirst == -24) {
            // Swaps each adjacent byte pair; with an odd length the last byte stays put.
            for (int i = 0; i < copy.length - 1; i += 2) {
                byte swapped = copy[i];
                int next = i + 1;
                copy[i] = copy[next];
                copy[next] = swapped;
            }
        }
        BitReader bitReader = new BitReader(copy, copy.length);
        if (copy[0] == 31) {
            // 14-bit words are packed back into a contiguous bit stream
            BitReader source = new BitReader(copy, copy.length);
            // Each pass reads one 16-bit word, drops its top 2 bits and writes the low 14 bits at
            // bitReader's position.
            while (source.bitsLeft() >= 16) {
                source.skipBits(2);
                int value = source.readBits(14) & 16383;
                int firstBits = Math.min(8 - bitReader.bitOffset, 14);
                int bitOffset = bitReader.bitOffset;
                int shift = 8 - bitOffset - firstBits;
                int byteOffset = bitReader.byteOffset;
                // Clears only the firstBits being written; e.g. bitOffset 3 gives firstBits 5 and
                // shift 0, so the top 3 bits survive and the value's top 5 bits fill the rest.
                byte masked = bitReader.data[byteOffset] = (byte) (((65280 >> bitOffset) | ((1 << shift) - 1)) & bitReader.data[byteOffset]);
                int remaining = 14 - firstBits;
                bitReader.data[byteOffset] = (byte) (masked | ((value >>> remaining) << shift));
                int index = byteOffset + 1;
                // In that example remaining is 9, so this loop writes one whole byte and leaves 1
                // bit for the last byte.
                while (remaining > 8) {
                    bitReader.data[index] = (byte) (value >>> (remaining - 8));
                    remaining -= 8;
                    index++;
                }
                int lastShift = 8 - remaining;
                bitReader.data[index] = (byte) (((value & ((1 << remaining) - 1)) << lastShift) | (bitReader.data[index] & ((1 << lastShift) - 1)));
                bitReader.skipBits(14);
                bitReader.assertValidOffset();
            }
        }
        bitReader.reset(copy, copy.length);
        return bitReader;
    }

    public static int readExpGolomb(BitReader bitReader, int[] bitCounts) {
        int prefix = 0;
        // Counts up to three leading 1 bits; a 0 ends the prefix and is consumed, and a third 1
        // also ends it.
        while (prefix < 3 && bitReader.readBit()) {
            prefix++;
        }
        int offset = 0;
        // With offsetsA, bits 1 then 0 give prefix 1, offset 32 and an 8-bit read, so results span
        // 32 to 287.
        for (int i = 0; i < prefix; i++) {
            offset += 1 << bitCounts[i];
        }
        return bitReader.readBits(bitCounts[prefix]) + offset;
    }

    public static final int[] channels;
    public static final int[] sampleRates;
    public static final int[] bitrates;
    public static final int[] frequencies;
    public static final int[] offsetsA;
    public static final int[] offsetsB;
    public static final int[] offsetsC;
    public static final int[] offsetsD;
    public static final int[] offsetsE;
    static {
        channels = new int[]{1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
        sampleRates = new int[]{-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
        bitrates = new int[]{64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
        frequencies = new int[]{8000, 16000, 32000, 64000, 128000, 22050, 44100, 88200, 176400, 352800, 12000, 24000, 48000, 96000, 192000, 384000};
        offsetsA = new int[]{5, 8, 10, 12};
        offsetsB = new int[]{6, 9, 12, 15};
        offsetsC = new int[]{2, 4, 6, 8};
        offsetsD = new int[]{9, 11, 13, 16};
        offsetsE = new int[]{5, 8, 10, 12};
    }
}
