/*
 * Parses a bitmap subtitle payload, which may be zlib-compressed, into bitmap cues. parse walks
 * the data as a run of sections, each with a one-byte type and a two-byte length. Palette,
 * bitmap-fragment and position sections fill a shared FrameState, and a type-128 section turns
 * that state into a Cue when every part is present, then clears it. All cues found in one call are
 * delivered together in a single CuesWithTiming. The byte readers, the Inflater and the FrameState
 * are reused across calls, so one instance must not parse two payloads at once.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;

public final class CompressedBitmapDecoder implements SubtitleParser {
   public final ParsableByteArray input = new ParsableByteArray();
   /**
    * Created on the first compressed payload and then reused for later ones.
    */
   public Inflater inflater;
   public final ParsableByteArray inflatedInput = new ParsableByteArray();
   public final CompressedBitmapDecoder.FrameState frameState = new CompressedBitmapDecoder.FrameState();

   @Override
   public final void parse(byte[] data, int offset, int length, SubtitleParser.OutputOptions callback, Consumer<CuesWithTiming> output) {
      ParsableByteArray input = this.input;
      // Setting the limit to offset + length and then the position to offset restricts reading to
      // the caller's slice.
      input.reset(data, offset + length);
      input.setPosition(offset);
      // A leading 0x78 byte marks a zlib-compressed payload.
      if (input.bytesLeft() > 0 && (input.getData()[input.getPosition()] & 255) == 120) {
         if (this.inflater == null) {
            this.inflater = new Inflater();
         }

         Inflater inflater = this.inflater;
         ParsableByteArray inflated = this.inflatedInput;
         // Input is swapped for the inflated bytes only when inflation reports success; otherwise
         // the raw bytes are parsed as they are.
         if (Util.inflate(input, inflated, inflater)) {
            input.reset(inflated.getData(), inflated.limit());
         }
      }

      CompressedBitmapDecoder.FrameState frame = this.frameState;
      // State left over from an earlier call is cleared so no partial frame carries into this
      // payload.
      frame.baseWidth = 0;
      frame.baseHeight = 0;
      frame.offsetX = 0;
      frame.offsetY = 0;
      frame.bitmapWidth = 0;
      frame.bitmapHeight = 0;
      ParsableByteArray bitmapData = frame.reader;
      bitmapData.reset(0);
      frame.paletteLoaded = false;
      ArrayList<Cue> cues = new ArrayList<>();

      // Three bytes are needed for a section header, so a shorter tail is ignored.
      while (input.bytesLeft() >= 3) {
         int limit = input.limit();
         int sectionType = input.readUnsignedByte();
         int sectionLength = input.readUnsignedShort();
         int nextSectionPosition = input.getPosition() + sectionLength;
         Cue cue;
         // A section claiming to run past the limit ends parsing, because the position jumps to
         // the limit and the loop exits.
         if (nextSectionPosition > limit) {
            input.setPosition(limit);
            cue = null;
         } else {
            int[] palette = frame.palette;
            if (sectionType != 128) {
               switch (sectionType) {
               case 20: {
                  // Two header bytes are followed by five-byte entries; for example length 12
                  // gives 12 % 5 = 2 and 12 / 5 = 2 entries, using 2 + 10 = 12 bytes.
                  if (sectionLength % 5 != 2) {
                     break;
                  }

                  input.skipBytes(2);
                  // Entries not listed in this section become 0, a fully transparent ARGB value.
                  Arrays.fill(palette, 0);
                  int entryCount = sectionLength / 5;

                  for (int entry = 0; entry < entryCount; entry++) {
                     int paletteIndex = input.readUnsignedByte();
                     int luma = input.readUnsignedByte();
                     int chromaRed = input.readUnsignedByte();
                     int chromaBlue = input.readUnsignedByte();
                     int alpha = input.readUnsignedByte();
                     double y = (double) luma;
                     double cr = (double) (chromaRed - 128);
                     double cb = (double) (chromaBlue - 128);
                     // Luma and chroma are converted to ARGB with each channel clamped to 0..255;
                     // for example luma 128 with both chroma bytes at 128 gives red, green and
                     // blue of 128 at the entry's alpha.
                     int alphaRed = Util.constrainValue((int) (1.402D * cr + y), 0, 255) << 16 | alpha << 24;
                     palette[paletteIndex] = Util.constrainValue((int) (y - 0.34414D * cb - cr * 0.71414D), 0, 255) << 8 | alphaRed
                           | Util.constrainValue((int) (cb * 1.772D + y), 0, 255);
                  }

                  frame.paletteLoaded = true;
                  break;
               }
               case 21: {
                  // The first four bytes are three skipped bytes and a flag byte whose top bit
                  // marks the first fragment of a bitmap.
                  if (sectionLength < 4) {
                     break;
                  }

                  input.skipBytes(3);
                  boolean isFirstFragment = (input.readUnsignedByte() & 128) != 0;
                  int remaining = sectionLength - 4;
                  if (isFirstFragment) {
                     if (remaining < 7) {
                        break;
                     }

                     int totalLength = input.readUnsignedInt24();
                     // The 24-bit total includes the four width and height bytes, must be at least
                     // 4 and must fit in the bytes left in the whole input.
                     if (totalLength < 4 || totalLength - 4 > input.bytesLeft()) {
                        break;
                     }

                     frame.bitmapWidth = input.readUnsignedShort();
                     frame.bitmapHeight = input.readUnsignedShort();
                     totalLength -= 4;
                     // bitmapData is sized to the pixel data alone and starts at position 0; the
                     // section still has sectionLength - 11 bytes after its 4 + 3 + 4 header
                     // bytes.
                     bitmapData.reset(totalLength);
                     remaining = sectionLength - 11;
                  }

                  int position = bitmapData.getPosition();
                  int bitmapLimit = bitmapData.limit();
                  // Fragments append at the current position and are clamped to the room left; for
                  // example limit 100, position 90 and 30 remaining copies 10 bytes.
                  if (position < bitmapLimit && remaining > 0) {
                     int count = Math.min(remaining, bitmapLimit - position);
                     input.readBytes(bitmapData.getData(), position, count);
                     bitmapData.setPosition(position + count);
                  }
                  break;
               }
               case 22:
                  // A position section needs 19 bytes: base size, 11 skipped bytes, then the x and
                  // y offsets.
                  if (sectionLength < 19) {
                     break;
                  }

                  frame.baseWidth = input.readUnsignedShort();
                  frame.baseHeight = input.readUnsignedShort();
                  input.skipBytes(11);
                  frame.offsetX = input.readUnsignedShort();
                  frame.offsetY = input.readUnsignedShort();
                  break;
               default:
                  break;
               }

               cue = null;
            } else {
               int bitmapLimit;
               // A cue is built only with nonzero sizes, a palette and a bitmap whose fragments
               // have filled it exactly (position equal to a nonzero limit).
               if (frame.baseWidth != 0 && frame.baseHeight != 0 && frame.bitmapWidth != 0 && frame.bitmapHeight != 0
                     && (bitmapLimit = bitmapData.limit()) != 0 && bitmapData.getPosition() == bitmapLimit && frame.paletteLoaded) {
                  bitmapData.setPosition(0);
                  int pixelCount = frame.bitmapWidth * frame.bitmapHeight;
                  int[] pixels = new int[pixelCount];
                  int pixelIndex = 0;

                  // Run-length decoding of palette indices.
                  while (pixelIndex < pixelCount) {
                     int colorIndex = bitmapData.readUnsignedByte();
                     int nextPixelIndex;
                     // A nonzero byte is one pixel in that palette colour.
                     if (colorIndex != 0) {
                        nextPixelIndex = pixelIndex + 1;
                        pixels[pixelIndex] = palette[colorIndex];
                     } else {
                        int switchBits = bitmapData.readUnsignedByte();
                        // A zero byte followed by another zero writes no pixels.
                        if (switchBits == 0) {
                           continue;
                        }

                        // Bit 6 selects a 14-bit run length and bit 7 a palette colour instead of
                        // 0; for example 0xC1, 0x02, 0x05 gives 1 << 8 | 2 = 258 pixels of
                        // palette[5].
                        int runLength = (switchBits & 64) == 0 ? switchBits & 63 : (switchBits & 63) << 8 | bitmapData.readUnsignedByte();
                        int color = (switchBits & 128) == 0 ? 0 : palette[bitmapData.readUnsignedByte()];
                        // Runs are clamped at pixelCount so they cannot write past the array.
                        nextPixelIndex = Math.min(runLength + pixelIndex, pixelCount);
                        Arrays.fill(pixels, pixelIndex, nextPixelIndex, color);
                     }

                     pixelIndex = nextPixelIndex;
                  }

                  Bitmap bitmap = Bitmap.createBitmap(pixels, frame.bitmapWidth, frame.bitmapHeight, Bitmap.Config.ARGB_8888);
                  Cue.Builder builder = new Cue.Builder();
                  builder.setBitmap(bitmap);
                  float offsetX = frame.offsetX;
                  float baseWidth = frame.baseWidth;
                  // Placement and size are ratios of the base size; for example offset 480 on base
                  // width 1920 gives 0.25.
                  builder.setPosition(offsetX / baseWidth);
                  builder.setPositionAnchor(0);
                  float offsetY = frame.offsetY;
                  float baseHeight = frame.baseHeight;
                  builder.setLine(offsetY / baseHeight, 0);
                  builder.setLineAnchor(0);
                  builder.setSize(frame.bitmapWidth / baseWidth);
                  builder.setBitmapHeight(frame.bitmapHeight / baseHeight);
                  cue = builder.build();
               } else {
                  cue = null;
               }

               // The frame is cleared after every type-128 section, whether or not a cue was
               // built.
               frame.baseWidth = 0;
               frame.baseHeight = 0;
               frame.offsetX = 0;
               frame.offsetY = 0;
               frame.bitmapWidth = 0;
               frame.bitmapHeight = 0;
               bitmapData.reset(0);
               frame.paletteLoaded = false;
            }

            // Each section ends at the position taken from its header, however many bytes its
            // handler read.
            input.setPosition(nextSectionPosition);
         }

         if (cue != null) {
            cues.add(cue);
         }
      }

      // Start time and duration both receive Long.MIN_VALUE + 1.
      output.accept(new CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L));
   }

   @Override
   public final int getCueReplacementBehavior() {
      return 2;
   }

   public static final class FrameState {
      public int baseHeight;
      public int baseWidth;
      public int bitmapHeight;
      public int bitmapWidth;
      public final int[] palette = new int[256];
      public boolean paletteLoaded;
      public final ParsableByteArray reader = new ParsableByteArray();
      public int offsetX;
      public int offsetY;
   }
}
