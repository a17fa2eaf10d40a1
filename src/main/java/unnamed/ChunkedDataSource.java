/*
 * Wraps an upstream source whose stream interleaves fixed-size payload chunks with length-prefixed
 * metadata blocks. read passes payload bytes through and counts down remaining. When a chunk is
 * used up, read first consumes the next metadata block and hands any non-empty metadata to the
 * listener's track output as a timed sample. Reads, the URI, the headers and transfer listeners go
 * to upstream, while open and close throw UnsupportedOperationException.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.common.util.Assertions;

import android.net.Uri;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.List;
import java.util.Map;

public final class ChunkedDataSource implements DataSource {
    public final byte[] oneByte = new byte[1];
    /**
     * Payload bytes left in the current chunk; it starts at chunkSize, so the first chunk has no
     * metadata block before it.
     */
    public int remaining;
    public final int chunkSize;
    public final DataSource upstream;
    public final ChunkListener listener;

    public interface ChunkListener {
    }

    public ChunkedDataSource(UpstreamDataSource upstreamDataSource, int i, ChunkListener chunkListener) {
        // A chunk size of zero or less is rejected, because remaining must be positive after each
        // reset.
        Assertions.checkArgument(i > 0);
        this.upstream = upstreamDataSource;
        this.chunkSize = i;
        this.listener = chunkListener;
        this.remaining = i;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException, SourceException, ReaderException, ParserException, PlaybackException, StreamException, ChannelException {
        int pending = this.remaining;
        DataReader dataReader = this.upstream;
        if (pending == 0) {
            // each chunk is preceded by a length byte (in units of 16 bytes) and that many bytes of metadata
            byte[] lengthByte = this.oneByte;
            if (dataReader.read(lengthByte, 0, 1) == -1) {
                return -1;
            }
            // Masking with 255 reads the byte as unsigned; for example 0x03 gives 3 << 4 = 48
            // metadata bytes, and 0xFF gives 4080.
            int metadataLength = (lengthByte[0] & 255) << 4;
            if (metadataLength != 0) {
                byte[] metadata = new byte[metadataLength];
                int position = 0;
                int bytesRead;
                // Upstream may return fewer bytes than asked for, so the loop keeps reading until
                // the block is full; reaching the end of input partway through the block makes the
                // whole read return -1.
                for (int left = metadataLength; left > 0; left -= bytesRead) {
                    bytesRead = dataReader.read(metadata, position, left);
                    if (bytesRead == -1) {
                        return -1;
                    }
                    position += bytesRead;
                }
                // drop trailing zero padding
                while (metadataLength > 0 && metadata[metadataLength - 1] == 0) {
                    metadataLength--;
                }
                // A block made only of zeros shrinks to length 0 and emits no sample; the chunk
                // counter is still reset below.
                if (metadataLength > 0) {
                    ParsableByteArray byteArray = new ParsableByteArray(metadata, metadataLength);
                    long timeUs;
                    ChunkListener chunkListener = this.listener;
                    // The listener must be a ChunkSinkListener; any other ChunkListener throws
                    // ClassCastException here.
                    ChunkSinkListener chunkSinkListener = (ChunkSinkListener) chunkListener;
                    // Before the first sample the time is the fixed offset; after that it is the
                    // owner's current time, but never earlier than that offset.
                    if (!chunkSinkListener.started) {
                        timeUs = chunkSinkListener.offsetUs;
                    } else {
                        Map<String, String> map = ChunkSink.HEADERS;
                        timeUs = Math.max(chunkSinkListener.owner.getTimeUs(true), chunkSinkListener.offsetUs);
                    }
                    int readLength = byteArray.readLength();
                    TrackOutput trackOutput = chunkSinkListener.output;
                    trackOutput.getClass();
                    trackOutput.appendData(byteArray, readLength, 0);
                    // The trimmed metadata is written and committed as one sample at timeUs, and
                    // started is then set so that later samples use the owner's clock.
                    trackOutput.commitSample(timeUs, 1, readLength, 0, null);
                    chunkSinkListener.started = true;
                }
            }
            // The reset also happens when the length byte was zero, so a zero byte just means a
            // chunk with no metadata.
            this.remaining = this.chunkSize;
        }
        // Capping the request at remaining keeps one read from running into the next metadata
        // block; for example, with 5 bytes left and a length of 100, at most 5 bytes are read.
        int read = this.upstream.read(buffer, offset, Math.min(this.remaining, length));
        if (read != -1) {
            // An end-of-input result of -1 leaves the counter unchanged.
            this.remaining -= read;
        }
        return read;
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }
}
