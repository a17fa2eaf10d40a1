/*
 * Reads a 32-bit MPEG audio frame header and derives its frame length, and in FrameHeader also its
 * type, sample rate, channel count and samples per frame. getFrameLength and FrameHeader.parse
 * repeat the same checks and length formula, so a change to one must be mirrored in the other.
 * Bitrates come from the five tables below, chosen by version and layer and indexed by the bitrate
 * index minus one.
 */
package unnamed;

public final class MpegFrameUtils {
    public static final String[] MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    public static final int[] BITRATES_V1_L1 = {};
    public static final int[] BITRATES_V2_L1 = {};
    public static final int[] BITRATES_V1_L2 = {};
    public static final int[] BITRATES_V1_L3 = {};
    public static final int[] BITRATES_V2_L2_L3 = {};

    /**
     * Returns the MPEG audio frame length for the given frame {@code header}, or -1 if it is invalid.
     */
    public static int getFrameLength(int header) {
        // The top 11 bits must all be set as the frame sync; for example, 0xFFFB9064 passes.
        if ((header & 0xFFE00000) != 0xFFE00000) { // validate frame sync
            return -1;
        }
        // Version bits 20–19: 3 is MPEG 1, 2 is MPEG 2, 0 is 2.5, and 1 is reserved, so it is
        // rejected.
        int version = (header >>> 19) & 3;
        if (version == 1) {
            return -1;
        }
        // Layer bits 18–17 count backwards: 3 is Layer I, 2 is Layer II, 1 is Layer III and 0 is
        // reserved.
        int layer = (header >>> 17) & 3;
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = (header >>> 12) & 0xf;
        // Index 0 and index 15 are refused, so the table lookups below, which subtract one, only
        // use slots 0 to 13.
        if (bitrateIndex == 0x0 || bitrateIndex == 0xf) {
            return -1;
        }
        int samplingRateIndex = (header >>> 10) & 3;
        if (samplingRateIndex == 3) {
            return -1;
        }
        // Version 2 halves the base rate and version 0 quarters it: index 1 gives 48000, or 24000
        // for version 2 and 12000 for version 0.
        int sampleRate = SAMPLE_RATES[samplingRateIndex];
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) {
            sampleRate /= 4;
        }
        int frameSize;
        int paddingBit = (header >>> 9) & 1;
        if (layer == 3) {
            // Layer I (layer == 3)
            int bitrate = version == 3 ? BITRATES_V1_L1[bitrateIndex - 1] : BITRATES_V2_L1[bitrateIndex - 1];
            frameSize = (12 * bitrate / sampleRate + paddingBit) * 4;
        } else {
            // Layer II (layer == 2) or III (layer == 1)
            int bitrate;
            if (version == 3) {
                bitrate = layer == 2 ? BITRATES_V1_L2[bitrateIndex - 1] : BITRATES_V1_L3[bitrateIndex - 1];
            } else {
                // Version 2 or 2.5.
                bitrate = BITRATES_V2_L2_L3[bitrateIndex - 1];
            }
            // Layer III in versions 2 and 2.5 uses 72 instead of 144, which matches its 576 rather
            // than 1152 samples per frame.
            frameSize =
                    version == 3
                            ? 144 * bitrate / sampleRate + paddingBit
                            : (layer == 1 ? 72 : 144) * bitrate / sampleRate + paddingBit;
        }
        return frameSize;
    }

    /**
     * Stores the metadata for an individual MPEG audio frame.
     */
    public static final class FrameHeader {

        /**
         * The MIME type.
         */
        public String mimeType;

        /**
         * The size of the frame.
         */
        public int frameSize;

        /**
         * The sample rate in samples per second.
         */
        public int sampleRate;

        /**
         * The number of channels.
         */
        public int channels;

        /**
         * The bitrate.
         */
        public int bitrate;

        /**
         * The number of samples stored in the frame.
         */
        public int samplesPerFrame;

        /**
         * The MPEG audio version bits of the header.
         */
        public int version;

        /**
         * Returns whether the {@code header} was parsed successfully.
         */
        public final boolean parse(int header) {
            if ((header & 0xFFE00000) != 0xFFE00000) { // validate frame sync
                return false;
            }
            int version = (header >>> 19) & 3;
            if (version == 1) {
                return false;
            }
            int layer = (header >>> 17) & 3;
            if (layer == 0) {
                return false;
            }
            int bitrateIndex = (header >>> 12) & 0xf;
            if (bitrateIndex == 0xf || bitrateIndex == 0x0) {
                return false;
            }
            int samplingRateIndex = (header >>> 10) & 3;
            if (samplingRateIndex == 3) {
                return false;
            }
            this.version = version;
            this.mimeType = MIME_TYPES[3 - layer];
            this.sampleRate = SAMPLE_RATES[samplingRateIndex];
            if (version == 2) {
                this.sampleRate /= 2;
            } else if (version == 0) {
                this.sampleRate /= 4;
            }
            int paddingBit = (header >>> 9) & 1;
            switch (layer) {
                case 1:
                    samplesPerFrame = (version == 3) ? 1152 : 576;
                    break;
                case 2:
                    samplesPerFrame = 1152;
                    break;
                case 3:
                    samplesPerFrame = 384;
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            if (layer == 3) {
                // Layer I (layer == 3)
                this.bitrate = version == 3 ? BITRATES_V1_L1[bitrateIndex - 1] : BITRATES_V2_L1[bitrateIndex - 1];
                this.frameSize = (12 * bitrate / sampleRate + paddingBit) * 4;
            } else {
                // Layer II (layer == 2) or III (layer == 1)
                if (version == 3) {
                    bitrate =
                            layer == 2 ? BITRATES_V1_L2[bitrateIndex - 1] : BITRATES_V1_L3[bitrateIndex - 1];
                } else {
                    // Version 2 or 2.5.
                    bitrate = BITRATES_V2_L2_L3[bitrateIndex - 1];
                }
                this.frameSize =
                        version == 3
                                ? 144 * bitrate / sampleRate + paddingBit
                                : (layer == 1 ? 72 : 144) * bitrate / sampleRate + paddingBit;
            }
            // A channel mode of 3 in bits 7–6 means one channel, and every other mode counts as
            // two. For 0xFFFB9064 these bits are 1, giving 2 channels, along with version 3, layer
            // 1, bitrate index 9, sample rate 44100, no padding, 1152 samples and type audio/mpeg.
            channels = ((header >> 6) & 3) == 3 ? 1 : 2;
            return true;
        }
    }
}
