package unnamed;

import java.nio.ByteBuffer;

/** An {@link AudioProcessor} that converts 24-bit and 32-bit integer PCM audio, little or big endian, to float PCM. */
public final class PcmFloatConverter extends AudioProcessor {
    /**
     * Each output is compared against this bit pattern so that a NaN result is replaced before
     * writing.
     */
    public static final int CANONICAL_NAN_BITS = Float.floatToIntBits(Float.NaN);

    // Scales a signed 32-bit sample to a float; NaN is written as 0.
    public static void putFloatBits(ByteBuffer outputBuffer, int value) {
        // The factor is 1 / 2^31, so Integer.MIN_VALUE maps to -1.0 and 0x40000000 maps to 0.5.
        int floatBits = Float.floatToIntBits((float) (value * 4.656612875245797e-10));
        outputBuffer.putInt(floatBits == CANONICAL_NAN_BITS ? Float.floatToIntBits(0.0F) : floatBits);
    }

    // Only outputs if it actually has to do conversions.
    @Override
    public final AudioFormat.Config configure(AudioFormat.Config inputAudioFormat) throws AudioFormat.UnsupportedFormatException {
        int encoding = inputAudioFormat.encoding;
        // Any encoding other than these five throws, so only these reach later processing.
        if (encoding != 21 // 24-bit little endian
                && encoding != 1342177280 // 24-bit big endian
                && encoding != 22 // 32-bit little endian
                && encoding != 1610612736 // 32-bit big endian
                && encoding != 4) { // float
            throw new AudioFormat.UnsupportedFormatException(inputAudioFormat);
        }
        // Float input needs no work, so NOT_SET is returned. Integer input becomes float (4) at
        // the same sample rate and channel count.
        return encoding == 4
                ? AudioFormat.Config.NOT_SET
                : new AudioFormat.Config(
                inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 4);
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int size = limit - position;

        int sample;
        ByteBuffer buffer;
        switch (inputFormat.encoding) {
            case 21:
                // Each 3-byte sample becomes a 4-byte float, so 12 input bytes need 16 output
                // bytes. The input size must be a multiple of 3.
                buffer = replaceOutputBuffer(size / 3 * 4);
                for (int i = position; i < limit; i += 3) {
                    // There is no 24 bit integer type, so the bytes take the most significant portion.
                    sample =
                            ((inputBuffer.get(i) & 0xFF) << 8)
                                    | ((inputBuffer.get(i + 1) & 0xFF) << 16)
                                    | ((inputBuffer.get(i + 2) & 0xFF) << 24);
                    // For example, bytes 00 00 80 give 0x80000000, which scales to -1.0.
                    putFloatBits(buffer, sample);
                }
                break;
            case 22:
                // 32-bit samples keep their size, so output bytes equal input bytes. The input
                // size must be a multiple of 4.
                buffer = replaceOutputBuffer(size);
                for (int i = position; i < limit; i += 4) {
                    sample =
                            (inputBuffer.get(i) & 0xFF)
                                    | ((inputBuffer.get(i + 1) & 0xFF) << 8)
                                    | ((inputBuffer.get(i + 2) & 0xFF) << 16)
                                    | ((inputBuffer.get(i + 3) & 0xFF) << 24);
                    putFloatBits(buffer, sample);
                }
                break;
            case 1342177280:
                buffer = replaceOutputBuffer(size / 3 * 4);
                for (int i = position; i < limit; i += 3) {
                    // There is no 24 bit integer type, so the bytes take the most significant portion.
                    sample =
                            ((inputBuffer.get(i + 2) & 0xFF) << 8)
                                    | ((inputBuffer.get(i + 1) & 0xFF) << 16)
                                    | ((inputBuffer.get(i) & 0xFF) << 24);
                    putFloatBits(buffer, sample);
                }
                break;
            case 1610612736:
                buffer = replaceOutputBuffer(size);
                for (int i = position; i < limit; i += 4) {
                    sample =
                            (inputBuffer.get(i + 3) & 0xFF)
                                    | ((inputBuffer.get(i + 2) & 0xFF) << 8)
                                    | ((inputBuffer.get(i + 1) & 0xFF) << 16)
                                    | ((inputBuffer.get(i) & 0xFF) << 24);
                    putFloatBits(buffer, sample);
                }
                break;
            default:
                // configure returns NOT_SET for float input, so float data is not meant to reach
                // this switch. Any such encoding throws here.
                throw new IllegalStateException();
        }
        // Marks all input as consumed. The flip then exposes the written floats from position 0.
        inputBuffer.position(inputBuffer.limit());
        buffer.flip();
    }
}
