/*
 * Parses AAC audio-specific configuration bits from a ParsableBitArray into an AacConfig of codecs
 * string, sample rate and channel count. parseAacConfig reads the object type, calls
 * readSampleRate for the frequency field, and reads the channel configuration. It then optionally
 * walks the type-specific fields and finally maps the configuration through CHANNEL_COUNTS. The
 * reader advances in place as each field is read.
 */
package unnamed;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableBitArray;

public final class AacUtil {

    /**
     * Indexed by the 4-bit channel configuration, so all 16 values have a slot; -1 marks values
     * such as 8 or 13 that parseAacConfig rejects as malformed.
     */
    public static final int[] CHANNEL_COUNTS;

    /**
     * Indexed by the 4-bit frequency index for entries 0 to 12; for example, index 4 gives 44100.
     */
    public static final int[] SAMPLING_RATES;

    public static final class AacConfig {
        public final int channelCount;
        public final String mimeType;
        public final int sampleRate;

        public AacConfig(String mimeType, int sampleRate, int channelCount) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.mimeType = mimeType;
        }
    }

    static {
        int[] rates = new int[]{0x17700, 88200, 0xFA00, 0xBB80, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        SAMPLING_RATES = rates;
        CHANNEL_COUNTS = new int[]{0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    }

    public static int readSampleRate(ParsableBitArray reader) throws ParserException {
        int index = reader.readBits(4);
        int value;
        // Index 15 means an explicit 24-bit rate follows, checked against bitsLeft first; indices
        // 13 and 14 have no table entry and are rejected.
        if(index == 15) {
            if(reader.bitsLeft() < 24) {
                throw ParserException.createForMalformedContainer("AAC header insufficient data", null);
            }
            value = reader.readBits(24);
        }
        else {
            if(index >= 13) {
                throw ParserException.createForMalformedContainer("AAC header wrong Sampling Frequency Index", null);
            }
            value = AacUtil.SAMPLING_RATES[index];
        }
        return value;
    }

    public static AacConfig parseAacConfig(ParsableBitArray reader, boolean parseSpecificConfig) throws ParserException {
        int objectType = reader.readBits(5);
        if(objectType == 31) {
            // Type 31 is an escape: six more bits plus 32 give the type, so an escaped value of 10
            // yields 42.
            objectType = reader.readBits(6) + 0x20;
        }
        int sampleRate = AacUtil.readSampleRate(reader);
        int channelConfig = reader.readBits(4);
        // Built before the extension branch replaces objectType, so a stream starting with type 5
        // still reports mp4a.40.5.
        String codecs = "mp4a.40." + objectType;
        if(objectType == 5 || objectType == 29) {
            // extension sample rate and the underlying object type follow
            sampleRate = AacUtil.readSampleRate(reader);
            int extensionType = reader.readBits(5);
            objectType = extensionType == 31 ? reader.readBits(6) + 0x20 : extensionType;
            if(objectType == 22) {
                channelConfig = reader.readBits(4);
            }
        }
        // Unlisted types throw in the switch below; with the flag off, parsing stops before the
        // type-specific fields.
        if(parseSpecificConfig) {
            switch(objectType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    break;
                default:
                    throw ParserException.createForUnsupportedContainerFeature("Unsupported audio object type: " + objectType);
            }
            if(reader.readBit()) {
                Log.w("AacUtil", "Unexpected frameLengthFlag = 1");
            }
            if(reader.readBit()) {
                reader.skipBits(14);
            }
            boolean extensionFlag = reader.readBit();
            if(channelConfig == 0) {
                // This is unchecked and not a ParserException; without parseSpecificConfig, a zero
                // configuration instead maps to 0 channels.
                throw new UnsupportedOperationException();
            }
            if(objectType == 6 || objectType == 20) {
                reader.skipBits(3);
            }
            if(extensionFlag) {
                if(objectType == 22) {
                    reader.skipBits(16);
                }
                if(objectType == 17 || (objectType == 19 || (objectType == 20 || objectType == 23))) {
                    reader.skipBits(3);
                }
                reader.skipBits(1);
            }
            switch(objectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23: {
                    // This two-bit field is read only for the types in this case list; values 2
                    // and 3 are rejected.
                    int epConfig = reader.readBits(2);
                    if(epConfig == 2 || epConfig == 3) {
                        throw ParserException.createForUnsupportedContainerFeature("Unsupported epConfig: " + epConfig);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // A 4-bit read keeps channelConfig within 0 to 15, so the lookup stays in range and only
        // the -1 slots fail.
        int channelCount = AacUtil.CHANNEL_COUNTS[channelConfig];
        if(channelCount == -1) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        return new AacConfig(codecs, sampleRate, channelCount);
    }
}
