/*
 * Changes the speed, pitch and sample rate of 16-bit sample audio by passing it through a
 * SpeedPitchProcessor. configure records the requested formats and marks a configuration pending.
 * flush applies them, either building a new processor or clearing the existing one. queueInput
 * copies whole frames in and runs the processor, getOutput drains processed frames into a reusable
 * direct buffer, and queueEndOfStream pads and finishes the stream.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class SpeedPitchAudioProcessor implements AudioProcessor {
    /**
     * Reusable direct buffer that getOutput fills; it is replaced when too small, and shortBuffer
     * is always a view of it.
     */
    public ByteBuffer buffer;
    public AudioProcessor.AudioFormat inputAudioFormat;
    public boolean inputEnded;
    /**
     * Bytes consumed since the last flush or reset.
     */
    public long inputBytes;
    /**
     * Set by configure so the next active flush builds a fresh processor for the new formats.
     */
    public boolean configurationPending;
    public long outputBytes;
    public AudioProcessor.AudioFormat outputAudioFormat;
    /**
     * Output not yet handed out; getOutput returns it once and then replaces it with the empty
     * buffer.
     */
    public ByteBuffer outputBuffer;
    public float pitch;
    public float speed;
    public SpeedPitchProcessor sonicStream;
    public ShortBuffer shortBuffer;
    public AudioProcessor.AudioFormat activeOutputFormat;
    public AudioProcessor.AudioFormat activeInputFormat;
    /**
     * -1 means the output keeps the input sample rate.
     */
    public int outputSampleRate;

    @Override
    public final boolean isEnded() {
        SpeedPitchProcessor sonicAudioProcessor;
        // Finished only after end of stream was queued and the processor holds no output; frames
        // times channels times 2 is the pending byte count.
        return this.inputEnded && ((sonicAudioProcessor = this.sonicStream) == null || ((sonicAudioProcessor.outputFrames * sonicAudioProcessor.channelCount) * 2 == 0));
    }

    @Override
    public final void queueEndOfStream() {
        SpeedPitchProcessor sonicAudioProcessor = this.sonicStream;
        if (sonicAudioProcessor != null) {
            int i = sonicAudioProcessor.inputFrames;
            float f = sonicAudioProcessor.speed;
            float f2 = sonicAudioProcessor.pitch;
            // Expected final output: frames already out, plus remaining input scaled by pitch over
            // speed and secondaryFrames, divided by rateRatio times pitch and rounded. For
            // example, 1000 frames at speed 2, pitch 1 and rateRatio 1 add 500.
            int i3 = sonicAudioProcessor.outputFrames + ((int) (((((float) i) / (f / f2)) + ((float) sonicAudioProcessor.secondaryFrames)) / (sonicAudioProcessor.rateRatio * f2) + 0.5f));
            int i4 = sonicAudioProcessor.windowSize * 2;
            sonicAudioProcessor.inputBuffer = sonicAudioProcessor.ensureCapacity(sonicAudioProcessor.inputBuffer, i, i4 + i);
            // Pad the remaining input with silence so it is fully processed.
            for (int i6 = 0; i6 < i4 * sonicAudioProcessor.channelCount; i6++) {
                sonicAudioProcessor.inputBuffer[(sonicAudioProcessor.channelCount * i) + i6] = 0;
            }
            sonicAudioProcessor.inputFrames = i4 + sonicAudioProcessor.inputFrames;
            sonicAudioProcessor.processAudio();
            // The silence can yield output beyond the expected count; truncating drops that extra.
            if (sonicAudioProcessor.outputFrames > i3) {
                sonicAudioProcessor.outputFrames = i3;
            }
            // Input counters are cleared so the padded frames are not processed again.
            sonicAudioProcessor.inputFrames = 0;
            sonicAudioProcessor.pendingSkip = 0;
            sonicAudioProcessor.secondaryFrames = 0;
        }
        this.inputEnded = true;
    }

    @Override
    public final void reset() {
        // Returns every field to its starting value and drops the processor; configure and an
        // active flush must run again before queueInput.
        this.speed = 1.0f;
        this.pitch = 1.0f;
        AudioProcessor.AudioFormat audioFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.inputAudioFormat = audioFormat;
        this.outputAudioFormat = audioFormat;
        this.activeInputFormat = audioFormat;
        this.activeOutputFormat = audioFormat;
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.shortBuffer = byteBuffer.asShortBuffer();
        this.outputBuffer = byteBuffer;
        this.outputSampleRate = -1;
        this.configurationPending = false;
        this.sonicStream = null;
        this.inputBytes = 0;
        this.outputBytes = 0;
        this.inputEnded = false;
    }

    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        // Only encoding 2 is accepted; any other encoding throws UnhandledAudioFormatException.
        if (audioFormat.encoding == 2) {
            int i = this.outputSampleRate;
            // With outputSampleRate at -1, 44100 Hz input gives 44100 Hz output.
            if (i == -1) {
                i = audioFormat.sampleRate;
            }
            this.inputAudioFormat = audioFormat;
            this.outputAudioFormat = new AudioProcessor.AudioFormat(i, audioFormat.channelCount, 2);
            // The new formats take effect only at the next flush.
            this.configurationPending = true;
            return this.outputAudioFormat;
        }
        throw new AudioProcessor.UnhandledAudioFormatException(audioFormat);
    }

    @Override
    public final boolean isActive() {
        // Active when an output format is set and either speed or pitch is at least 0.0001 away
        // from 1, or the two rates differ. Speed 1.00005 at equal rates counts as no change.
        return this.outputAudioFormat.sampleRate != -1 && (Math.abs(this.speed - 1.0f) >= 1.0E-4f || Math.abs(this.pitch - 1.0f) >= 1.0E-4f || this.outputAudioFormat.sampleRate != this.inputAudioFormat.sampleRate);
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        if (byteBuffer.hasRemaining()) {
            // sonicStream is used without a null check, so an active flush must have created it
            // first.
            SpeedPitchProcessor sonicAudioProcessor = this.sonicStream;
            ShortBuffer asShortBuffer = byteBuffer.asShortBuffer();
            int remaining = byteBuffer.remaining();
            this.inputBytes += (long) remaining;
            // Samples are divided by channels to get whole frames: 4096 stereo bytes are 2048
            // shorts, or 1024 frames.
            int remaining2 = asShortBuffer.remaining() / sonicAudioProcessor.channelCount;
            sonicAudioProcessor.inputBuffer = sonicAudioProcessor.ensureCapacity(sonicAudioProcessor.inputBuffer, sonicAudioProcessor.inputFrames, remaining2);
            // The *2/2 cancels out, so all samples of whole frames are copied.
            asShortBuffer.get(sonicAudioProcessor.inputBuffer, sonicAudioProcessor.inputFrames * sonicAudioProcessor.channelCount, ((remaining2 * sonicAudioProcessor.channelCount) * 2) / 2);
            sonicAudioProcessor.inputFrames += remaining2;
            sonicAudioProcessor.processAudio();
            // The short view has its own position, so the byte buffer is advanced by hand to mark
            // every remaining byte consumed.
            byteBuffer.position(byteBuffer.position() + remaining);
        }
    }

    @Override
    public final void flush() {
        // When inactive, the processor is left as it was, and only the output and counters below
        // are cleared.
        if (isActive()) {
            this.activeInputFormat = this.inputAudioFormat;
            AudioProcessor.AudioFormat audioFormat = this.outputAudioFormat;
            this.activeOutputFormat = audioFormat;
            if (this.configurationPending) {
                // A pending configuration replaces the processor, built from the input rate and
                // channels, speed, pitch and output rate.
                this.sonicStream = new SpeedPitchProcessor(this.inputAudioFormat.sampleRate, this.inputAudioFormat.channelCount, this.speed, this.pitch, audioFormat.sampleRate);
            } else {
                SpeedPitchProcessor sonicAudioProcessor = this.sonicStream;
                if (sonicAudioProcessor != null) {
                    // Otherwise the existing processor is reused with its counters and period
                    // state zeroed, which drops any buffered audio.
                    sonicAudioProcessor.inputFrames = 0;
                    sonicAudioProcessor.outputFrames = 0;
                    sonicAudioProcessor.secondaryFrames = 0;
                    sonicAudioProcessor.phaseIndex = 0;
                    sonicAudioProcessor.phaseCount = 0;
                    sonicAudioProcessor.pendingSkip = 0;
                    sonicAudioProcessor.lastPeriod = 0;
                    sonicAudioProcessor.previousPeriod = 0;
                    sonicAudioProcessor.bestScore = 0;
                    sonicAudioProcessor.worstScore = 0;
                }
            }
        }
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputBytes = 0;
        this.outputBytes = 0;
        this.inputEnded = false;
    }

    @Override
    public final ByteBuffer getOutput() {
        SpeedPitchProcessor sonicAudioProcessor = this.sonicStream;
        if (sonicAudioProcessor != null) {
            // Pending output in bytes: frames times channels times 2 bytes per sample.
            int i = sonicAudioProcessor.outputFrames * sonicAudioProcessor.channelCount * 2;
            if (i > 0) {
                // A new buffer is allocated only when the current one is too small, in native byte
                // order so the short view matches.
                if (this.buffer.capacity() < i) {
                    ByteBuffer order = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
                    this.buffer = order;
                    this.shortBuffer = order.asShortBuffer();
                } else {
                    this.buffer.clear();
                    this.shortBuffer.clear();
                }
                ShortBuffer shortBuffer = this.shortBuffer;
                // Copies at most as many whole frames as fit in the short view.
                int min = Math.min(shortBuffer.remaining() / sonicAudioProcessor.channelCount, sonicAudioProcessor.outputFrames);
                shortBuffer.put(sonicAudioProcessor.outputBuffer, 0, sonicAudioProcessor.channelCount * min);
                sonicAudioProcessor.outputFrames -= min;
                short[] sArr = sonicAudioProcessor.outputBuffer;
                int i2 = sonicAudioProcessor.channelCount;
                // Frames left over are shifted to the front of the processor's output array.
                System.arraycopy(sArr, min * i2, sArr, 0, sonicAudioProcessor.outputFrames * i2);
                this.outputBytes += (long) i;
                // The limit marks only this call's bytes as readable; the short view's writes
                // leave the byte buffer's position at 0.
                this.buffer.limit(i);
                this.outputBuffer = this.buffer;
            }
        }
        ByteBuffer byteBuffer = this.outputBuffer;
        // Once returned, the buffer is not handed out again; a later call returns the empty buffer
        // unless new frames are processed.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }
}
