/*
 * Seek searcher for streams made of frames that each start with a two-byte sync code. FrameSeeker
 * scans forward from the peek position for a valid frame header and reads that frame's sample
 * number. It then scans again past that frame, so the target is bracketed between two consecutive
 * frames.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import java.io.EOFException;
import java.io.InterruptedIOException;

public final class ProgressiveSeekMap extends SeekSearcher
{
    public ProgressiveSeekMap(TimeConverter converter, Searcher searcher, long j, long j2, long j3, long j4, long j5, int i)
    {
        super(converter, searcher, j, j2, j3, j4, j5, i);
    }

    public static final class FrameSeeker implements Searcher
    {
        public final StreamInfo frameSource;
        public final int targetSyncCode;
        /**
         * Shared across scans. Its sampleNumber is read back after a header check succeeds.
         */
        public final FrameHeaders.SampleNumberHolder outputFrameHolder;

        public FrameSeeker(StreamInfo streamInfo, int i)
        {
            this.frameSource = streamInfo;
            this.targetSyncCode = i;
            this.outputFrameHolder = new FrameHeaders.SampleNumberHolder();
        }

        @Override // unnamed.SeekSearcher.Searcher
        public final SearchResult search(InputReader input, long targetTimeUs) throws EOFException, InterruptedIOException, CacheReader.ReadException, ResourceReader.ReadException, SocketReader.ReadException, HttpReader.ReadException, AssetReader.ReadException, MalformedDataException
        {
            long startPosition = input.position;
            long syncBefore = searchForFrame(input);
            long positionBefore = input.getPeekPosition();
            // Skips at least 6 bytes, or the minimum frame size if that is larger, so the second
            // scan cannot find the same frame again.
            input.advancePeek(Math.max(6, this.frameSource.minFrameSize), false);
            long syncAfter = searchForFrame(input);
            long positionAfter = input.getPeekPosition();
            // Suppose the frames are at samples 100 and 200. A target of 150 gives result type 0
            // at the first frame's position. A target of 250 gives type -2 with 200. A target of
            // 50 gives type -1 with 100 and the starting read position.
            if (syncBefore <= targetTimeUs && syncAfter > targetTimeUs)
                return new SearchResult(0, -9223372036854775807L, positionBefore);
            if (syncAfter <= targetTimeUs)
                return new SearchResult(-2, syncAfter, positionAfter);
            return new SearchResult(-1, syncBefore, startPosition);
        }

        public final long searchForFrame(InputReader input) throws EOFException, InterruptedIOException, CacheReader.ReadException, ResourceReader.ReadException, SocketReader.ReadException, HttpReader.ReadException, AssetReader.ReadException, MalformedDataException
        {
            long position;
            long length;
            FrameHeaders.SampleNumberHolder outputHolder;
            StreamInfo source;
            while (true)
            {
                position = input.getPeekPosition();
                length = input.length;
                outputHolder = this.outputFrameHolder;
                source = this.frameSource;
                // Scanning ends when the peek position reaches 6 bytes before the stream length.
                if (position >= length - 6)
                    break;
                long frameStart = input.getPeekPosition();
                byte[] header = new byte[2];
                input.peekFully(header, 0, 2, false);
                // Reads the two bytes big-endian, so 0x12 followed by 0x34 gives 0x1234.
                int syncCode = ((header[0] & 0xFF) << 8) | (header[1] & 0xFF);
                int targetCode = this.targetSyncCode;
                boolean found;
                if (syncCode == targetCode)
                {
                    ParsableByteArray reader = new ParsableByteArray(16);
                    System.arraycopy(header, 0, reader.data, 0, 2);
                    byte[] data = reader.data;
                    int index = 0;
                    while (true)
                    {
                        if (index >= 14)
                            break;
                        // Peeks up to 14 more bytes after the sync code, looping because one peek
                        // may return fewer bytes. A return of -1 ends the header early.
                        int read = input.peek(data, 2 + index, 14 - index);
                        if (read == -1)
                            break;
                        index += read;
                    }
                    reader.setLimit(index);
                    // Rewinds the peek position to frameStart, so the header check leaves it at
                    // the frame's first byte.
                    input.peekBufferPosition = 0;
                    input.advancePeek((int) (frameStart - input.position), false);
                    found = FrameHeaders.checkFrameHeader(reader, source, targetCode, outputHolder);
                }
                else
                {
                    input.peekBufferPosition = 0;
                    input.advancePeek((int) (frameStart - input.position), false);
                    found = false;
                }
                if (found)
                    break;
                input.advancePeek(1, false);
            }
            // Reaching the end without a valid header moves the peek to the stream end and returns
            // the stream's total sample count.
            if (input.getPeekPosition() >= length - 6)
            {
                input.advancePeek((int) (length - input.getPeekPosition()), false);
                return source.totalSamples;
            }
            return outputHolder.sampleNumber;
        }
    }
}
