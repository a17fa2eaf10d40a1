/*
 * Reads stream packets in order. The first packet sets up PageState; a packet whose type bits are
 * 3 adds page info and creates a new seek point; a packet whose first byte is 0xFF passes that
 * seek point to the output together with the packet's position. Calling reset with clear drops the
 * state and the seek point, so the next packet is treated as the first again. SeekPoint answers
 * seeks from the page info's granule table.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.SeekMap;
import androidx.media3.common.util.Assertions;

import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class StreamSeeker extends FrameReader {
    public PageState state;
    public SeekPoint seekPosition;

    @EnsuresNonNullIf(expression = "#3.format", result = false)
    @Override
    public final boolean parseFrame(ParsableByteArray buffer, long position, FrameReader.Output output) {
        byte[] bytes = buffer.bytes;
        if (state == null) { //not initialized yet
            // The header is parsed from the bytes between index 9 and the buffer limit; returning
            // here means the first packet is never checked for its type.
            output.packet = (state = new PageState(bytes, 17)).parseHeader(Arrays.copyOfRange(bytes, 9, buffer.limit), null);
            return true;
        }
        byte first = bytes[0];
        // The low seven bits give the type, so both 0x03 and 0x83 match type 3.
        int type = first & 0x7F;
        if (type == 3) {
            PageInfo pageInfo = PageParser.parse(buffer);
            PageState code = state;
            // Copies every field of the current state but replaces the page info with the one just
            // parsed.
            state = new PageState(code.channels, code.sampleRate, code.bitrateMaximum, code.bitrateNominal, code.bitrateMinimum, code.blockSize0, code.blockSize1, code.totalSamples, pageInfo, code.codec);
            SeekPoint val1 = new SeekPoint();
            val1.state = state;
            val1.pageInfo = pageInfo;
            // Both granules start at -1, meaning not yet known; createSeekable requires granule to
            // have been set.
            val1.granule = -1;
            val1.previousGranule = -1;
            seekPosition = val1;
            return true;
        } else {
            // The byte -1 is 0xFF. A seek point stored earlier gets this packet's position as its
            // granule; if there is none, the output codec is left as it was.
            if (first == -1) {
                SeekPoint code = seekPosition;
                if (code != null) {
                    code.granule = position;
                    output.codec = code;
                }
                // Throws NullPointerException if output.packet was never set.
                output.packet.getClass();
                return false;
            }
            return true;
        }
    }

    @Override
    public final long readDuration(ParsableByteArray buffer) {
        byte[] bytes = buffer.bytes;
        // Only packets that start with 0xFF report a duration; all others report -1.
        if (bytes[0] != -1) return -1;

        // The mode is the high nibble of the third byte; for example, 0x6A gives 6.
        int mode = (bytes[2] & 0xFF) >> 4;
        // Modes 6 and 7 have four bytes and an encoded long to skip before the duration is read.
        if (mode == 6 || mode == 7) {
            buffer.skipBytes(4);
            buffer.readEncodedLong();
        }

        int duration = PacketReader.readDuration(mode, buffer);
        // Rewinds the buffer so that later parsing starts again from its beginning.
        buffer.setPosition(0);

        return duration;
    }

    @Override
    public final void reset(boolean clear) {
        super.reset(clear);
        // The state and seek point survive a reset unless clear is true.
        if (clear) {
            state = null;
            seekPosition = null;
        }
    }

    public static final class SeekPoint implements SeekMap {
        public PageState state;
        public long granule;
        public PageInfo pageInfo;
        public long previousGranule;

        @Override
        public final long getNextPosition(SeekContext target) {
            // A pending seek is returned once: a stored granule g becomes -(g + 2), so 100 gives
            // -102, and is then cleared. Otherwise the result is -1. Adding 2 keeps the result
            // below -1 even when g is 0.
            long res = previousGranule;
            if (res >= 0) {
                previousGranule = -1;
                return -(res + 2);
            }
            return -1;
        }

        @Override
        public final void seekTo(long timeUs) {
            long[] granules = pageInfo.granules;
            // The binary search picks the entry of the granule table for timeUs, which requires
            // the table to be sorted in ascending order.
            previousGranule = granules[BinarySearch.search(granules, timeUs, true)];
        }

        @Override
        public final SeekableSource createSeekable() {
            // Requires a granule from a 0xFF packet; calling this earlier fails the argument
            // check.
            Assertions.checkArgument(granule != -1);
            return new PageSeekableSource(state, granule);
        }
    }
}
