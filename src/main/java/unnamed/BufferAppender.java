package unnamed;
import androidx.media3.common.util.Assertions;
import androidx.media3.decoder.DecoderInputBuffer;

/**
 * A {@link DecoderInputBuffer} that batches several samples into one buffer.
 */
public final class BufferAppender extends DecoderInputBuffer {

  /**
   * The {@link DecoderInputBuffer#timeUs} value of the last appended sample. Equal to {@link #timeUs} if a
   * single sample has been appended since the buffer was reset.
   */
  public long timestampUs;

  /** The number of samples in the buffer. */
  public int frameCount;

  /** The maximum number of samples the buffer may contain. */
  public int maxFrames;

  /** Constructs a new instance. */
  public BufferAppender(int bufferReplacementMode) {
    super(bufferReplacementMode);
  }

  /** Resets the buffer to be empty. */
  @Override
  public final void clear() {
    super.clear();
    frameCount = 0;
  }

  /** Returns whether the buffer contains any samples. */
  public final boolean hasFrames() {
    return frameCount > 0;
  }

  /**
   * Attempts to append a {@link DecoderInputBuffer} to this buffer.
   *
   * <p>Returns {@code false} without appending when this buffer already holds {@link #maxFrames}
   * samples, or when the appended data would bring the buffer past 3072000 bytes.
   */
  public final boolean append(DecoderInputBuffer other) {
    // The appended buffer must not be encrypted, carry supplemental data or end the stream.
    Assertions.checkArgument(!other.isEncrypted());
    Assertions.checkArgument(!other.hasSupplementalData());
    Assertions.checkArgument(!other.isEndOfStream());

    if (hasFrames()) {
      boolean appendWontExceedDuration = frameCount < maxFrames
          ;
      boolean appendWontExceedSize = other.data == null || (data == null || data.position() + other.data.remaining() <= 3072000);

      if (!appendWontExceedDuration || !appendWontExceedSize) {
        return false;
      }
    }

    if (frameCount++ == 0) {
      timeUs = other.timeUs;

      if (other.isKeyFrame()) {
        setFlags(1);
      }
    }

    if (other.data != null) {
      ensureSpaceForWrite(other.data.remaining());
      data.put(other.data);
    }

    timestampUs = other.timeUs;

    return true;
  }
}
