/*
 * Adapts a byte-oriented Decoder to the AbstractDecoder buffer queue. Each input buffer carries
 * raw bytes with a start and end time; decode hands the bytes to the wrapped decoder and writes
 * its parse result and the timing onto the output buffer. Failures come back as a returned
 * DecodeException, not a thrown one.
 */
package unnamed;
import androidx.media3.common.util.Assertions;

import java.nio.ByteBuffer;

public final class ByteBufferDecoder extends AbstractDecoder implements TimestampListener {
    public final Decoder decoderToWrap;

    public ByteBufferDecoder(Decoder decoderToWrap) {
        super(new ByteInputBuffer[2], new ByteOutputBuffer[2]);
        // Two input and two output buffers; every input buffer must still be free here, and each
        // gets at least 1024 bytes of space up front.
        Assertions.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
        for (DecoderInputBuffer inputBuffer : this.availableInputBuffers) {
            inputBuffer.ensureSpaceForWrite(1024);
        }
        this.decoderToWrap = decoderToWrap;
    }

    @Override
    public final DecoderInputBuffer createInputBuffer() {
        return new ByteInputBuffer();
    }

    @Override
    public final void setOutputStartTimeUs(long outputStartTimeUs) {
    }

    @Override
    public final DecoderException decode(DecoderInputBuffer inputBuffer, OutputBuffer outputBuffer, boolean reset) {
        try {
            // keeps the checked catch below compilable
            if (false) {
                throw (DecodeException) null;
            }
            ByteBuffer inputData = ((ByteInputBuffer) inputBuffer).data;
            // Parses from array index 0 up to limit, ignoring the buffer's position, so data must
            // begin at the start of the backing array.
            byte[] inputBytes = inputData.array();
            int bytesToDecode = inputData.limit();
            Decoder decoder = this.decoderToWrap;
            if (reset) {
                decoder.reset();
            }
            TrackIndex bytesConsumed = decoder.parse(inputBytes, 0, bytesToDecode);
            long earlyTransformationBufferEnd = ((ByteInputBuffer) inputBuffer).timeUs;
            // An open end of Long.MAX_VALUE falls back to the start time, so timeUs 5000 with that
            // end gives an output endTimeUs of 5000; afterwards the top bit of the output flags is
            // cleared and the other bits are kept.
            long lastCueEnd = ((ByteInputBuffer) inputBuffer).endTimeUs;
            ((ByteOutputBuffer) outputBuffer).timeUs = earlyTransformationBufferEnd;
            ((ByteOutputBuffer) outputBuffer).trackIndex = bytesConsumed;
            ((ByteOutputBuffer) outputBuffer).endTimeUs = lastCueEnd != Long.MAX_VALUE ? lastCueEnd : earlyTransformationBufferEnd;
            ((ByteOutputBuffer) outputBuffer).flags &= Integer.MAX_VALUE;
            return null;
        } catch (DecodeException e) {
            return e;
        }
    }

    @Override
    public final DecoderException createUnexpectedDecodeException(Throwable error) {
        return new DecodeException("Unexpected decode error", error);
    }

    @Override
    public final OutputBuffer createOutputBuffer() {
        return new PooledOutputBuffer(this);
    }
}
