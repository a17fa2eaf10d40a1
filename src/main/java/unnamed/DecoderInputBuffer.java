/*
 * Holds one chunk of decoder input plus optional supplemental data, and grows its data ByteBuffer
 * on demand. ensureSpaceForWrite allocates or replaces data through createBuffer, which follows
 * the replacement mode fixed at construction. Call reset to reuse the buffer, and prepareForRead
 * once writing is done.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/**
 * Holds input for a decoder.
 */
public class DecoderInputBuffer extends BufferBase {

  public final FormatData formatHolder = new FormatData();
  public final int bufferMode;
  public ByteBuffer data;
  public long timeUs;
  public DecoderInputBuffer(final int bufferReplacementMode) {
    super();
    this.bufferMode = bufferReplacementMode;
    this.paddingSize = 0;
  }

  public final int paddingSize;
  public boolean hasSupplementalData;
  public CryptoData cryptoInfo;
  public ByteBuffer supplementalData;

  static {
    ModuleRegistry.register("media3.decoder");
  }

  public final ByteBuffer createBuffer(int requiredSize) {

    // mode 1 allocates heap buffers, mode 2 direct buffers; any other mode cannot grow
    switch (bufferMode) {
      case 1:
        return ByteBuffer.allocate(requiredSize);
      case 2:
        return ByteBuffer.allocateDirect(requiredSize);
      default:
        break;
    }
        // The message compares the current capacity, which is 0 when no buffer exists yet, with
        // the size asked for.
        int currentCapacity = data == null ? 0 : data.capacity();
        throw new InsufficientCapacityException(
            TextJoin.join("Buffer too small (", currentCapacity, " < ", requiredSize, ")"));
  }
  /**
   * Clears positions and limits but keeps the allocated buffers, so later writes reuse their
   * capacity.
   */
  public void reset() {
    flags = 0;
    if (data != null) {
      data.clear();
    }
    if (supplementalData != null) {
      supplementalData.clear();
    }
    hasSupplementalData = false;
  }

  /**
   * Ensures that {@link #data} is large enough for writing. It is automatically re-allocated if not.
   */
  @EnsuresNonNull("data")
  public final void ensureSpaceForWrite(final int length) {

        int requiredSize = length + paddingSize;

    if (data == null) {
      data = createBuffer(requiredSize);
      return;
    }

    final int capacity = data.capacity();
    final int position = data.position();
        // Growth is measured from the current position so that bytes already written are kept.
        // Example: capacity 100, position 80 and length 40 give requiredCapacity 120, so a
        // 120-byte buffer replaces the old one.
        int requiredCapacity = position + requiredSize;

    if (capacity >= requiredCapacity) {

      data = data;
      return;
    } else {
      final ByteBuffer currentData = data;
      ByteBuffer replacementBuffer;
        replacementBuffer = createBuffer(requiredCapacity);
        // Copies the byte order so multi-byte values read the same after replacement.
        replacementBuffer.order(currentData.order());

      if (position > 0) {
        // Flipping makes the old buffer readable from 0 to its old position, so put copies exactly
        // the written bytes and leaves the new position after them.
        currentData.flip();
        replacementBuffer.put(currentData);
      }
      data = replacementBuffer;
    }
  }

  /**
   * Call after writing: flip sets each limit to the written length and rewinds the position to 0.
   */
  public final void prepareForRead() {
    if (data != null) {
      data.flip();
    }
    if (supplementalData != null) {
      supplementalData.flip();
    }
  }


  /** Thrown when the existing data buffer cannot be expanded. */
  public static final class InsufficientCapacityException extends IllegalStateException {

    public InsufficientCapacityException(final String message) {
      super(message);
    }
  }
}
