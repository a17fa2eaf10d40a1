/*
 * Splits an incoming byte stream into AC-4 frames and hands each frame to a TrackOutput as one
 * sample. consume runs a three-state machine: state 0 hunts for the two-byte sync word, state 1
 * collects a 16-byte header and parses it with AudioHeaderParser, and state 2 copies the rest of
 * the frame, writes the sample metadata and returns to state 0. trackOutput must run before
 * consume, and seekTo must supply a start time before the first frame completes. Each finished
 * frame advances that time by the frame's duration.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.TsPayloadReader;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;

public final class Ac4Reader implements MediaSink {

  /**
   * Shares its 16-byte array with headerBuffer, so bytes copied in through headerBuffer are read
   * back here bit by bit for parsing.
   */
  public final ParsableBitArray headerBits;
  public final ParsableByteArray headerBuffer;

  public final String trackId;
  public final int trackType;

  public String language;
  public TrackOutput output;
  public Format format;

  public int state;
  public int bytesRead;
  public boolean syncFound;

  // The timestamp to assign to the next sample, in microseconds.
  public long firstTimestamp;

  // Size of the current sample in bytes, taken from the parsed header.
  public int sampleIndex;

  // Used when reading the samples.
  public long frameTimeUs;

  /**
   * The language argument is stored in trackId and later becomes the format's language;
   * channelCount is stored in trackType and later becomes the role flags.
   */
  public Ac4Reader(String language, int channelCount) {
    headerBits = new ParsableBitArray(new byte[16], 16);
    headerBuffer = new ParsableByteArray(headerBits.data);
    state = 0;
    bytesRead = 0;
    syncFound = false;
    // Long.MIN_VALUE + 1 marks that no timestamp has been given yet.
    firstTimestamp = -9223372036854775807L;
    trackId = language;
    trackType = channelCount;
  }

  @Override
  public final void seekTo(int index, long timeUs) {
    this.firstTimestamp = timeUs;
  }

  @Override
  public final void trackOutput(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator trackIdGenerator) {
    trackIdGenerator.generateNewId();
    this.language = trackIdGenerator.getFormatId();
    // The generated format id is kept in language and is later set as the format's id.
    this.output = extractorOutput.track(trackIdGenerator.getTrackId(), 1);
  }

  @Override
  public final void consume(ParsableByteArray css) {
    Assertions.checkNotNull(output);
    // Each pass handles one state and can leave bytes for the next pass, so one call can finish
    // several frames.
    while (css.bytesLeft() > 0) {
      int currentState = state;
      ParsableByteArray cssReader = headerBuffer;
      switch (currentState) {
        case 0:
          // Look for the 0xAC 0x40 / 0xAC 0x41 sync word.
          while (css.bytesLeft() > 0) {
            if (!syncFound) {
              // A second 0xAC keeps the search armed. For AC AC 41, the second byte sets syncFound
              // again and the third byte completes the sync word.
              syncFound = css.readUnsignedByte() == 172;
              continue;
            }
            int syncByte = css.readUnsignedByte();
            syncFound = syncByte == 172;
            if ((syncByte != 64) && (syncByte != 65)) {
              continue;
            }
            // The sync word is written back into the header buffer because it counts as the first
            // two of the 16 header bytes; with bytesRead at 2, state 1 reads 14 more.
            boolean isBigEndian = syncByte == 65;
            state = 1;
            byte[] syncBytes = cssReader.getData();
            syncBytes[0] = -84;
            syncBytes[1] = (byte) (isBigEndian ? 65 : 64);
            bytesRead = 2;
            // This exits only the inner loop; the remaining input is handled by state 1 on the
            // next pass of the outer loop.
            break;
          }
          break;
        case 1:
          byte[] headerData = cssReader.getData();
          // A header can be split across calls, and bytesRead keeps the count between them.
          int min = Math.min(css.bytesLeft(), 16 - bytesRead);
          css.readBytes(headerData, bytesRead, min);
          bytesRead += min;
          if (bytesRead == 16) {
            ParsableBitArray bitArray = headerBits;
            bitArray.setPosition(0);
            AudioHeaderParser.Header header = AudioHeaderParser.parseHeader(bitArray);
            Format format = this.format;
            int sampleRate = header.sampleRate;
            // A new Format is sent only when none exists yet or the channel count, sample rate or
            // MIME type differs, so repeated identical headers do not announce the format again.
            if (format == null || 2 != format.channelCount || sampleRate != format.sampleRate
                || !"audio/ac4".equals(format.sampleMimeType)) {
              Format.Builder builder = new Format.Builder();
              builder.setLanguage(this.trackId);
              builder.setSampleMimeType(MimeTypes.normalizeMimeType("audio/ac4"));
              builder.setChannelCount(2);
              builder.setSampleRate(sampleRate);
              builder.setId(this.language);
              builder.setRoleFlags(this.trackType);
              Format format2 = builder.build();
              this.format = format2;
              this.output.format(format2);
            }
            // frameLength covers the whole frame, including the 16 header bytes already counted in
            // bytesRead, so state 2 copies frameLength - 16 more bytes.
            this.sampleIndex = header.frameLength;
            // For 2048 samples at 48000 Hz this gives 2048 * 1000000 / 48000 = 42666 microseconds,
            // because integer division drops the fraction.
            this.frameTimeUs = header.sampleCount * 1000000L / this.format.sampleRate;
            // The header bytes go out first, so the sample handed to the output is the full frame.
            cssReader.setPosition(0);
            this.output.sampleData(cssReader, 16);
            this.state = 2;
          }
          break;
        case 2:
          int count = Math.min(css.bytesLeft(), this.sampleIndex - this.bytesRead);
          this.output.sampleData(css, count);
          this.bytesRead += count;
          if (this.bytesRead == this.sampleIndex) {
            // This fails if seekTo was never called, since the sample would have no time.
            Assertions.checkState(this.firstTimestamp != -9223372036854775807L);
            this.output.sampleMetadata(this.firstTimestamp, 1, this.sampleIndex, 0, null);
            this.firstTimestamp += this.frameTimeUs;
            this.state = 0;
          }
          break;
        default:
          break;
      }
    }
  }

  @Override
  public final void flush() {
  }

  @Override
  public final void endTracks() {
    // Clears parse progress and the timestamp, so a fresh seekTo is needed before the next frame
    // completes.
    state = 0;
    bytesRead = 0;
    syncFound = false;
    firstTimestamp = -9223372036854775807L;
  }
}
