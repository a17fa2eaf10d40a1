/*
 * Reads an MPEG-2 video elementary stream. consume first writes every incoming byte to the track
 * output, then scans for start codes. While no output format exists, it gathers the sequence
 * header and any extension into csdBuffer, then builds the Format and frame duration from them.
 * When an SEI reader is present, it collects user data units and passes them on with the current
 * timestamp. At picture and sequence header boundaries it emits sample metadata for the frame just
 * closed. That timestamp comes from seekTo or is extended by one frame duration. trackOutput must
 * run before consume, and endTracks clears the scanning state for a new stream.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Format;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public final class Mpeg2VideoElementaryReader implements MediaSink {
   // Frame rates indexed by the sequence header's frame rate code minus one.
   public static final double[] FRAME_RATES = {23.976023976023978, 24.0, 25.0, 29.97002997002997, 30.0, 50.0, 59.94005994005994, 60.0};

   public final SeiReader seiReader;
   /**
    * Holds partial start-code matches between consume calls, so a start code split across chunks
    * is still found.
    */
   public final boolean[] prefixFlags;
   /**
    * Gathers header bytes only while started; its 128-byte array grows on demand.
    */
   public final SequenceHeaderBuffer csdBuffer;
   public final UserDataReader userDataReader;
   public final ParsableByteArray userDataBuffer;

   public String mimeType;
   public TrackOutput output;

   public boolean hasOutputFormat;
   /**
    * Position in the running totalBytes count where the frame being built starts.
    */
   public long lastFrameStartPos;
   /**
    * Stays 0 when the header's frame rate code is outside the table.
    */
   public long frameDurationUs;
   public long totalBytes;
   /**
    * Set once the first frame start is recorded; after that, a boundary following a non-picture
    * code does not open a new frame.
    */
   public boolean seenSequenceHeader;
   public boolean seenGopStart;
   /**
    * Whether the last boundary code seen was a picture (0) rather than a sequence header (179).
    */
   public boolean prevWasPicture;
   /**
    * Timestamp from seekTo waiting for the next frame start; -9223372036854775807 means none.
    */
   public long pendingPts;
   public long currentPts;

   public Mpeg2VideoElementaryReader(SeiReader seiReader) {
      super();
      this.seiReader = seiReader;
      this.prefixFlags = new boolean[4];
      this.csdBuffer = new SequenceHeaderBuffer();
      byte[] buf = new byte[128];
      this.csdBuffer.data = buf;
      if (seiReader != null) {
         // Built for value 178, the same start code that consume checks before it opens a user
         // data unit.
         this.userDataReader = new UserDataReader(178);
         this.userDataBuffer = new ParsableByteArray();
      } else {
         this.userDataReader = null;
         this.userDataBuffer = null;
      }

      this.pendingPts = -9223372036854775807L;
      this.currentPts = -9223372036854775807L;
   }

   @Override
   public final void seekTo(int packetStartOffset, long timeUs) {
      // Only stored here; the next frame start takes this value and then clears it.
      this.pendingPts = timeUs;
   }

   @Override
   public final void trackOutput(ExtractorOutput extractoroutput, PayloadReader.TrackIdGenerator idgenerator) {
      // A fresh id is generated before mimeType and trackId are read, so both describe the new
      // track.
      idgenerator.generateNewId();
      idgenerator.ensureInitialized();
      this.mimeType = idgenerator.mimeType;
      idgenerator.ensureInitialized();
      this.output = extractoroutput.track(idgenerator.trackId, 2);
      SeiReader seireader = this.seiReader;
      if (seireader != null) {
         seireader.createTracks(extractoroutput, idgenerator);
      }

   }

   @Override
   public final void consume(ParsableByteArray data) {
      // Fails unless trackOutput has already set the output.
      StateChecks.checkNotNull(this.output);
      int pesOffset = data.position;
      int pesLimit = data.limit;
      byte[] pesData = data.data;
      // The whole chunk is counted and written before scanning; frame sizes are later derived from
      // this running count.
      this.totalBytes += (long)data.bytesLeft();
      this.output.writeDataAtOffset(data.bytesLeft(), data);

      while(true) {
         // Returns pesLimit when no start code is found; a code carried over in prefixFlags can
         // start before pesOffset.
         int startCodeOffset = NalUnitUtil.findStartCode(pesData, pesOffset, pesLimit, this.prefixFlags);
         // With no start code, the remaining bytes go to any unit still open and the method waits
         // for more data.
         if (startCodeOffset == pesLimit) {
            if (!this.hasOutputFormat) {
               this.csdBuffer.append(pesData, pesOffset, pesLimit);
            }

            if (this.userDataReader != null) {
               this.userDataReader.append(pesData, pesOffset, pesLimit);
            }

            return;
         }

         int startCodeValue = data.data[startCodeOffset + 3] & 255;
         int lengthToStartCode = startCodeOffset - pesOffset;
         if (!this.hasOutputFormat) {
            if (lengthToStartCode > 0) {
               this.csdBuffer.append(pesData, pesOffset, startCodeOffset);
            }

            // A negative distance means part of the start code was already appended in an earlier
            // chunk; a code beginning 2 bytes back trims 2 bytes.
            int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
            if (this.csdBuffer.started) {
               int csdLength = this.csdBuffer.length -= bytesAlreadyPassed;
               // 181 is an extension start code that may follow the sequence header.
               if (this.csdBuffer.pendingExtension != 0 || startCodeValue != 181) {
                  // The header is complete when an extension was already captured or the next code
                  // is not 181; otherwise the extension is appended first.
                  this.csdBuffer.started = false;
                  String formatId = this.mimeType;
                  Objects.requireNonNull(formatId);
                  byte[] headerData = Arrays.copyOf(this.csdBuffer.data, this.csdBuffer.length);
                  // Width and height are 12 bits each across bytes 4 to 6; bytes 2D 01 E0 give
                  // width 720 and height 480.
                  int width = (headerData[4] & 255) << 4 | (headerData[5] & 255) >> 4;
                  int height = (headerData[5] & 15) << 8 | headerData[6] & 255;
                  float pixelWidthHeightRatio = 1.0F;
                  // The high nibble of byte 7 chooses the pixel ratio, and other codes keep 1.0;
                  // code 2 at 720x480 gives 1920/2160, about 0.889.
                  switch ((headerData[7] & 240) >> 4) {
                     case 2:
                        pixelWidthHeightRatio = (float)(height * 4) / (float)(width * 3);
                        break;
                     case 3:
                        pixelWidthHeightRatio = (float)(height * 16) / (float)(width * 9);
                        break;
                     case 4:
                        pixelWidthHeightRatio = (float)(height * 121) / (float)(width * 100);
                  }

                  Format.Builder builder = new Format.Builder();
                  builder.id = formatId;
                  builder.sampleMimeType = MimeTypes.normalize("video/mpeg2");
                  builder.width = width;
                  builder.height = height;
                  builder.pixelWidthHeightRatio = pixelWidthHeightRatio;
                  builder.initializationData = Collections.singletonList(headerData);
                  Format format = new Format(builder);

                  long frameDuration = 0L;
                  // The low nibble minus one indexes FRAME_RATES, so code 3 gives 25 fps, and
                  // codes 0 or above 8 leave the duration at 0.
                  int frameRateCodeIndex = (headerData[7] & 15) - 1;
                  if (frameRateCodeIndex >= 0 && frameRateCodeIndex < FRAME_RATES.length) {
                     double frameRate = FRAME_RATES[frameRateCodeIndex];
                     // Bits 5 to 6 and 0 to 4 of this byte scale the rate by (n+1)/(d+1) when they
                     // differ; with n 1 and d 0 the rate doubles.
                     byte extension = headerData[this.csdBuffer.pendingExtension + 9];
                     int numerator = (extension & 96) >> 5;
                     int denominator = extension & 31;
                     if (numerator != denominator) {
                        frameRate *= (numerator + 1.0) / (denominator + 1);
                     }

                     // For 29.97 fps this truncates 1e6/29.97 to 33366 microseconds.
                     frameDuration = (long)((double)1000000 / frameRate);
                  }

                  Pair<Format, Long> result = Pair.create(format, frameDuration);
                  this.output.setFormat(result.first);
                  this.frameDurationUs = result.second;
                  this.hasOutputFormat = true;
               } else {
                  // Records where the extension begins, then restores the 00 00 01 prefix so the
                  // extension bytes follow it.
                  this.csdBuffer.pendingExtension = csdLength;
                  this.csdBuffer.append(SequenceHeaderBuffer.START_CODE, 0, SequenceHeaderBuffer.START_CODE.length);
               }
            } else {
               // 179 is the sequence header start code.
               if (startCodeValue == 179) {
                  // append ignores data until started, so the prefix appended below is kept only
                  // once a sequence header has begun.
                  this.csdBuffer.started = true;
               }

               this.csdBuffer.append(SequenceHeaderBuffer.START_CODE, 0, SequenceHeaderBuffer.START_CODE.length);
            }
         }

         if (this.userDataReader != null) {
            int bytesAlreadyPassed;
            if (lengthToStartCode > 0) {
               this.userDataReader.append(pesData, pesOffset, startCodeOffset);
               bytesAlreadyPassed = 0;
            } else {
               // As with the header buffer, bytes of a start code from an earlier chunk must be
               // trimmed from the unit.
               bytesAlreadyPassed = -lengthToStartCode;
            }

            // A completed unit is trimmed to its end and passed to the SEI reader with the
            // timestamp of the current frame.
            if (this.userDataReader.tryFinish(bytesAlreadyPassed)) {
               int unescapedLength = NalUnitUtil.getPictureEnd(this.userDataReader.buffer, this.userDataReader.size);
               this.userDataBuffer.reset(this.userDataReader.buffer, unescapedLength);
               this.seiReader.consume(this.currentPts, this.userDataBuffer);
            }

            // Byte +2 is the 01 of the prefix; only value 178 opens a new user data unit.
            if (startCodeValue == 178 && data.data[startCodeOffset + 2] == 1) {
               this.userDataReader.startUnit(startCodeValue);
            }
         }

         // 0 starts a picture, 179 a sequence header and 184 a group of pictures.
         if (startCodeValue != 0 && startCodeValue != 179) {
            if (startCodeValue == 184) {
               this.seenGopStart = true;
            }
         } else {
            // Bytes from the start code to the chunk end are already counted but belong to the
            // next frame.
            int bytesWrittenPastPosition = pesLimit - startCodeOffset;
            if (this.prevWasPicture && this.hasOutputFormat && this.currentPts != -9223372036854775807L) {
               // Sample flag 1 is set when a group-of-pictures code appeared within the frame.
               int flags = this.seenGopStart ? 1 : 0;
               // With totalBytes 10000, frame start 6000 and 300 bytes past the code, the closed
               // frame is 3700 bytes at offset 300.
               int size = (int)(this.totalBytes - this.lastFrameStartPos) - bytesWrittenPastPosition;
               this.output.sampleMetadata(this.currentPts, flags, size, bytesWrittenPastPosition, null);
            }

            // After the first frame, a sequence header that follows a non-picture shares its frame
            // with the picture after it.
            if (!this.seenSequenceHeader || this.prevWasPicture) {
               this.lastFrameStartPos = this.totalBytes - (long)bytesWrittenPastPosition;
               // A seekTo timestamp wins; otherwise the previous one plus one duration is used, so
               // 1000000 with 40000 gives 1040000, or it stays unset.
               long pts = this.pendingPts;
               if (pts == -9223372036854775807L) {
                  pts = this.currentPts;
                  if (pts != -9223372036854775807L) {
                     pts += this.frameDurationUs;
                  } else {
                     pts = -9223372036854775807L;
                  }
               }

               this.currentPts = pts;
               this.seenGopStart = false;
               this.pendingPts = -9223372036854775807L;
               this.seenSequenceHeader = true;
            }

            // True for a picture code (0) and false for a sequence header (179).
            this.prevWasPicture = startCodeValue == 0;
         }

         // Scanning resumes after the three prefix bytes, so the same start code is not found
         // again.
         pesOffset = startCodeOffset + 3;
      }
   }

   @Override
   public final void endTracks() {
      // hasOutputFormat and frameDurationUs are kept, so the header is not parsed again for the
      // next stream.
      NalUnitUtil.clearPrefixFlags(this.prefixFlags);
      this.csdBuffer.started = false;
      this.csdBuffer.length = 0;
      this.csdBuffer.pendingExtension = 0;
      if (this.userDataReader != null) {
         this.userDataReader.reset();
      }

      this.totalBytes = 0L;
      this.seenSequenceHeader = false;
      this.pendingPts = -9223372036854775807L;
      this.currentPts = -9223372036854775807L;
   }

   @Override
   public final void flush() {
   }

   public static final class SequenceHeaderBuffer {
      public static final byte[] START_CODE = new byte[]{0, 0, 1};
      public boolean started;
      public int length;
      public int pendingExtension;
      public byte[] data;

      /**
       * Copies only while started; when space runs out, capacity becomes twice the needed length,
       * so length 120 plus 20 on a 128-byte array grows it to 280.
       */
      public final void append(byte[] data, int offset, int limit) {
         if (this.started) {
            int readLength = limit - offset;
            if (this.data.length < this.length + readLength) {
               this.data = Arrays.copyOf(this.data, (this.length + readLength) * 2);
            }

            System.arraycopy(data, offset, this.data, this.length, readLength);
            this.length += readLength;
         }
      }
   }
}
