package unnamed;
import androidx.media3.common.util.Assertions;

import java.io.EOFException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

/**
 * Wraps a {@link StreamSource} as an {@link InputStream}.
 */
public final class ChannelInputStream extends InputStream {

  public final SourceSpec dataSpec;
  public final StreamSource dataSource;
  public final byte[] singleByteBuffer;

  public boolean opened;
  public boolean closed;

  public ChannelInputStream(UpstreamSource dataSource, SourceSpec dataSpec) {
    this.dataSource = dataSource;
    this.dataSpec = dataSpec;
    this.singleByteBuffer = new byte[1];

    this.opened = false;
    this.closed = false;
  }

  @Override
  public int read() throws EOFException, InterruptedIOException, UnsupportedEncodingException, SourceReadException,
      StreamSourceException {
    int readLen = read(this.singleByteBuffer, 0, this.singleByteBuffer.length);

    // Masking to 0..255 keeps a 0xFF byte from being read as the -1 end-of-stream marker.
    return readLen == -1 ? -1 : singleByteBuffer[0]  & 0xFF;
  }

  @Override
  public int read(byte[] b) throws EOFException, InterruptedIOException, UnsupportedEncodingException,
      SourceReadException, StreamSourceException {
    return read(b, 0, b.length);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException,
      UnsupportedEncodingException, SourceReadException, StreamSourceException {
    // Reading after close fails this state check. The source is opened on the first read, not in
    // the constructor, and only once.
    Assertions.checkState(!this.closed);
    if (!opened) {
      dataSource.open(dataSpec);
      opened = true;
    }

    // A -1 from the source is passed on unchanged as end of stream.
    int read = this.dataSource.read(buffer, offset, length);
    if (read == -1) {
      return -1;
    }
    return read;
  }

  @Override
  public void close() throws FileSource.FileSourceException, ContentSource.ContentSourceException,
      AssetSource.AssetSourceException, RawResourceSource.RawResourceSourceException, CacheSourceException {
    // Repeated close() calls close the source at most once.
    if (!closed) {
      dataSource.close();
      closed = true;
    }
  }

}
