/*
 * Decodes one splice information section into a Metadata holding at most one item. A bit reader
 * pulls the header fields (the PTS adjustment, section length and command type), and a byte reader
 * positioned just after the header reads the command body. Command type 0 gives an empty splice, 4
 * a list of scheduled events, 5 a splice insert, 6 a time signal and 255 a private command. Any
 * other type, or a private payload that does not fit, returns empty metadata. The timeIndex field
 * persists between calls and maps splice times to playback positions.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.Metadata;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Decodes splice information sections into metadata. */
public final class StreamPacketParser extends BaseDecoder {
  /**
   * Created on the first call and replaced whenever the incoming start timestamp no longer matches
   * its last timestamp; that field is read under the index's own lock.
   */
  public TimeIndex timeIndex;
  /**
   * Both readers are reset over the same section bytes on every call; the bit reader handles the
   * header and this reader handles the command body.
   */
  public final ParsableByteArray byteReader = new ParsableByteArray();
  public final BitReader bitReader = new BitReader();

  public StreamPacketParser() {
    super(23);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Metadata wrapArrayBuffer(SizedLongBuffer inputBuffer, ByteBuffer buffer) {
    // Recreate the time index when the buffer's timestamp no longer matches it.
    TimeIndex currentIndex = timeIndex;
    // Zero is only read when an index exists; with no index, the null check alone forces a new
    // one.
    long lastTimestamp = 0L;
    if (currentIndex != null) {
      synchronized (currentIndex) {
        lastTimestamp = currentIndex.lastTimestamp;
      }
    }
    // The new index starts at the buffer's end timestamp and is initialised with the span end
    // minus start; for example, start 1000 and end 1500 give init(500).
    if (currentIndex == null || inputBuffer.timestamp != lastTimestamp) {
      timeIndex = new TimeIndex(inputBuffer.endTimestamp);
      timeIndex.init(inputBuffer.endTimestamp - inputBuffer.timestamp);
    }

    Entry timeSignal = null;
    // Reads the backing array directly, so the buffer must be array-backed; the limit, not the
    // capacity, is taken as the section size.
    byte[] sectionData = buffer.array();
    int sectionSize = buffer.limit();
    byteReader.reset(sectionData, sectionSize);
    bitReader.reset(sectionData, sectionSize);
    bitReader.skipBits(39);
    // 33-bit pts adjustment.
    long ptsAdjustment = (long) bitReader.readBits(1) << 32 | bitReader.readBits(32);
    // Twenty bits are passed over to reach the 12-bit section length, which is read next.
    bitReader.skipBits(20);
    int sectionLength = bitReader.readBits(12);
    int spliceCommandType = bitReader.readBits(8);
    // The byte reader skips 14 bytes to land where the bit reader stopped: 39 + 33 + 20 + 12 + 8 =
    // 112 bits, or 14 bytes.
    byteReader.skipBytes(14);
    switch (spliceCommandType) {
      case 0 -> {
        timeSignal = new SpliceNull();
      }
      case 5 -> {
        long identifier = byteReader.readUnsignedInt();
        // The cancel flag is the top bit of this byte; a cancelled event reads nothing more and
        // keeps all the defaults below.
        boolean spliceEventCancelled = (byteReader.readUnsignedByte() & 0x80) != 0;
        // -9223372036854775807 is Long.MIN_VALUE + 1 and stays in both time fields whenever they
        // are not read.
        long programSpliceTime = -9223372036854775807L;
        long breakDuration = -9223372036854775807L;
        boolean outOfNetworkIndicator = false;
        boolean programSpliceFlag = false;
        boolean durationFlag = false;
        boolean spliceImmediateFlag = false;
        boolean autoReturnFlag = false;
        int uniqueProgramId = 0;
        List<SpliceInsert.Component> components = Collections.emptyList();
        int availNum = 0;
        int availsExpected = 0;
        if (!spliceEventCancelled) {
          int flags = byteReader.readUnsignedByte();
          outOfNetworkIndicator = (flags & 0x80) != 0;
          programSpliceFlag = (flags & 0x40) != 0;
          durationFlag = (flags & 0x20) != 0;
          spliceImmediateFlag = (flags & 0x10) != 0;
          // A program-wide time is read only when the splice is not immediate; otherwise
          // programSpliceTime keeps its default.
          if (programSpliceFlag && !spliceImmediateFlag) {
            programSpliceTime = TimeSignal.readTimestamp(ptsAdjustment, byteReader);
          }
          // Without the program flag, times come per component: each has a tag and, unless
          // immediate, its own timestamp.
          if (!programSpliceFlag) {
            int componentCount = byteReader.readUnsignedByte();
            components = new ArrayList<>(componentCount);
            for (int i = 0; i < componentCount; i++) {
              int componentTag = byteReader.readUnsignedByte();
              long componentSpliceTime = -9223372036854775807L;
              if (!spliceImmediateFlag) {
                componentSpliceTime =
                    TimeSignal.readTimestamp(ptsAdjustment, byteReader);
              }
              components.add(
                  new SpliceInsert.Component(
                      componentTag,
                      componentSpliceTime,
                      timeIndex.lookup(componentSpliceTime)));
            }
          }
          if (durationFlag) {
            // In this byte, the top bit is the auto-return flag and the lowest bit becomes bit 32
            // of the duration.
            long autoReturnAndDuration = byteReader.readUnsignedByte();
            autoReturnFlag = (autoReturnAndDuration & 0x80L) != 0L;
            breakDuration =
                ((autoReturnAndDuration & 0x01L) << 32) | byteReader.readUnsignedInt(); // 33-bit value
            // unscale.
            breakDuration = breakDuration * 1000 / 90;
          }
          // These trailing fields are read only for events that were not cancelled.
          uniqueProgramId = byteReader.readUnsignedShort();
          availNum = byteReader.readUnsignedByte();
          availsExpected = byteReader.readUnsignedByte();
        }
        timeSignal =
            new SpliceInsert(
                identifier,
                spliceEventCancelled,
                outOfNetworkIndicator,
                programSpliceFlag,
                spliceImmediateFlag,
                programSpliceTime,
                timeIndex.lookup(programSpliceTime),
                components,
                autoReturnFlag,
                breakDuration,
                uniqueProgramId,
                availNum,
                availsExpected);
      }
      case 6 -> {
        // A time signal carries just one adjusted timestamp and the playback position the index
        // maps it to.
        long ptsTime = TimeSignal.readTimestamp(ptsAdjustment, byteReader);
        long playbackPosition = timeIndex.lookup(ptsTime);
        timeSignal = new TimeSignal(ptsTime, playbackPosition);
      }
      case 4 -> {
        // Each event here reads its identifier and times with readLong. No PTS adjustment or
        // time-index lookup is applied, unlike type 5.
        int eventCount = byteReader.readUnsignedByte();
        List<EntryListParcel.EntryInfo> events = new ArrayList<>(eventCount);
        for (int i = 0; i < eventCount; i++) {
          long identifier = byteReader.readLong();
          boolean spliceEventCancelled = (byteReader.readUnsignedByte() & 0x80) != 0;
          boolean outOfNetworkIndicator = false;
          boolean programSpliceFlag = false;
          boolean durationFlag = false;
          long utcSpliceTime = -9223372036854775807L;
          long breakDuration = -9223372036854775807L;
          boolean autoReturnFlag = false;
          int uniqueProgramId = 0;
          int availNum = 0;
          int availsExpected = 0;
          // Starts as an empty list so that cancelled or program-wide events still pass a list to
          // EntryInfo.
          List<EntryListParcel.EventPoint> eventPoints = new ArrayList<>();
          if (!spliceEventCancelled) {
            int flags = byteReader.readUnsignedByte();
            outOfNetworkIndicator = (flags & 0x80) != 0;
            programSpliceFlag = (flags & 0x40) != 0;
            durationFlag = (flags & 0x20) != 0;
            if (programSpliceFlag) {
              utcSpliceTime = byteReader.readLong();
            }
            if (!programSpliceFlag) {
              int componentCount = byteReader.readUnsignedByte();
              eventPoints = new ArrayList<>(componentCount);
              for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
                int componentTag = byteReader.readUnsignedByte();
                long componentSpliceTime = byteReader.readLong();
                eventPoints.add(new EntryListParcel.EventPoint(componentTag, componentSpliceTime));
              }
            }
            if (durationFlag) {
              long autoReturnAndDuration = byteReader.readUnsignedByte();
              autoReturnFlag = (autoReturnAndDuration & 0x80L) != 0L;
              breakDuration =
                  ((autoReturnAndDuration & 0x01L) << 32)
                      | byteReader.readLong(); // 33-bit value
              // unscale.
              breakDuration = breakDuration * 1000 / 90;
            }
            uniqueProgramId = byteReader.readUnsignedShort();
            availNum = byteReader.readUnsignedByte();
            availsExpected = byteReader.readUnsignedByte();
          }
          events.add(
              new EntryListParcel.EntryInfo(
                  identifier,
                  spliceEventCancelled,
                  outOfNetworkIndicator,
                  programSpliceFlag,
                  eventPoints,
                  utcSpliceTime,
                  autoReturnFlag,
                  breakDuration,
                  uniqueProgramId,
                  availNum,
                  availsExpected));
        }
        timeSignal = new EntryListParcel(events);
      }
      case 255 ->       {
        long identifier = byteReader.readLong();
        // The payload length is the section length minus 4; for example, a section length of 30
        // gives 26 bytes.
        int payloadLength = sectionLength - 4;
        // The payload follows the 14-byte header and the 8-byte identifier.
        int bytesAvailable = sectionSize - 22;
        // A negative length, or one beyond the bytes after the 22-byte prefix, leaves timeSignal
        // null; for example, a section size of 40 allows at most 18 bytes.
        if (payloadLength >= 0 && payloadLength <= bytesAvailable) {
          byte[] pay = new byte[payloadLength];
          byteReader.readBytes(pay, 0 /* offset */, pay.length);
          timeSignal = new PrivateCommand(identifier, pay, ptsAdjustment);
        }
      }
      default ->   {
        // Do nothing.
      }
    }
    // Returns empty metadata for skipped or unfitting commands; otherwise it holds exactly one
    // item.
    return timeSignal == null
        ? new Metadata(new Metadata.Item[0])
        : new Metadata(new Metadata.Item[] {timeSignal});
  }
}
