/*
 * Reads the chunk layout of a WAV stream, in which each chunk starts with an 8-byte header: a
 * 4-byte id read big-endian and a 4-byte little-endian unsigned size. isWavFile checks the outer
 * container header and its form type, while findChunk walks forward from header to header,
 * skipping bodies, until an id matches, leaving the input just past that chunk's header. Both read
 * through readFully into the given ParsableByteArray, which must hold at least 8 bytes.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import java.io.EOFException;
import java.io.InterruptedIOException;

public final class WavHeaderReader {
    private static final String TAG = "WavHeaderReader";

    public static final class ChunkHeader {
        public final int id;
        /**
         * Unsigned 32-bit value held in a long, so sizes up to 4 GB stay non-negative.
         */
        public final long size;

        public ChunkHeader(int id, long size) {
            this.id = id;
            this.size = size;
        }

        public static ChunkHeader peek(ExtractorInput input, ParsableByteArray data) throws EOFException, InterruptedIOException, ByteBuffers.BufferException, DataReader.DataException, ProtocolHandler.ProtocolException, FormatParser.FormatException, Seeker.SeekException, ExtractorException {
            // The header's 8 bytes are read (consumed) into data, whose position is reset to 0.
            input.readFully(data.data, 0, 8, false);
            data.setPosition(0);
            int id = data.readInt();
            long size = data.readLittleEndianUnsignedInt();
            return new ChunkHeader(id, size);
        }
    }

    public static boolean isWavFile(ExtractorInput input) throws EOFException, InterruptedIOException, ByteBuffers.BufferException, DataReader.DataException, ProtocolHandler.ProtocolException, FormatParser.FormatException, Seeker.SeekException, ExtractorException {
        ParsableByteArray parsableByteArray = new ParsableByteArray(8);
        ChunkHeader chunkHeaderPeek = ChunkHeader.peek(input, parsableByteArray);
        // Accepts a RIFF or RF64 container header.
        if (chunkHeaderPeek.id != 1380533830 && chunkHeaderPeek.id != 1380333108) {
            return false;
        }
        // Reads the 4-byte form type that follows the container header; the container's size field
        // is not checked.
        input.readFully(parsableByteArray.data, 0, 4, false);
        parsableByteArray.setPosition(0);
        int i = parsableByteArray.readInt();
        if (i == 1463899717) {
            return true;
        }
        // Any other form type is logged and rejected, after 12 bytes have been consumed.
        LogHelper.error(TAG, "Unsupported form type: " + i);
        return false;
    }

    public static ChunkHeader findChunk(int childAtomType, ExtractorInput input, ParsableByteArray data) throws EOFException, InterruptedIOException, ParserException, ByteBuffers.BufferException, DataReader.DataException, ProtocolHandler.ProtocolException, FormatParser.FormatException, Seeker.SeekException, ExtractorException {
        ChunkHeader chunkHeaderPeek = ChunkHeader.peek(input, data);
        while (chunkHeaderPeek.id != childAtomType) {
            NativeLibraryTypeAdapter.reportWithInt(chunkHeaderPeek.id, "Ignoring unknown WAV chunk: ", TAG);
            // The 8-byte header has already been consumed, so the skip covers the body. For example,
            // a size of 11 is padded to 12.
            long j = chunkHeaderPeek.size;
            // Chunks with an odd size carry one padding byte.
            if (j % 2 != 0) {
                j++;
            }
            // A skip over Integer.MAX_VALUE bytes can't fit the int passed to skipFully, so such a
            // chunk ends parsing with an error instead.
            if (j > 2147483647L) {
                throw ParserException.create("Chunk is too large (~2GB+) to skip; id: " + chunkHeaderPeek.id);
            }
            input.skipFully((int) j);
            chunkHeaderPeek = ChunkHeader.peek(input, data);
        }
        return chunkHeaderPeek;
    }
}
