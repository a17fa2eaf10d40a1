/*
 * Holds parse state for one stream: a reusable byte buffer, a timestamp adjuster created with a
 * zero offset, three time fields and three flags. consume clears the buffer and rewinds the
 * input's peek position, so bytes peeked before it will be peeked again.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.TimestampAdjuster;

public final class ChunkState {

  /**
   * Kept as given; the buffer itself starts empty and is not sized from it.
   */
  public final int capacity;
  public final TimestampAdjuster timestampAdjuster;
  public final ParsableByteArray dataBuffer;
  public long lastSampleTimeUs;
  public long pendingTimeUs;
  public long durationUs;

  public boolean dataReset;
  public boolean sawFirstPacket;
  public boolean discontinuity;

  public ChunkState(int dataBufferCapacity) {
    capacity = dataBufferCapacity;
    timestampAdjuster = new TimestampAdjuster(0L);
    lastSampleTimeUs = -9223372036854775807L;
    pendingTimeUs = -9223372036854775807L;
    durationUs = -9223372036854775807L;
    dataBuffer = new ParsableByteArray();
  }

  /** Empties the buffer, marks the state as reset and rewinds the input's peek position. */
  public final void consume(ExtractorInput input) {
    byte[] unread = Util.EMPTY_BYTE_ARRAY;
    ParsableByteArray buffer = this.dataBuffer;
    buffer.getClass();
    buffer.reset(unread, unread.length);
    this.dataReset = true;
    input.resetPeekPosition();
  }

}
