/*
 * Adapts a DataSource to the InputStream API. The first read opens the source with the stored
 * DataSpec, and each read is forwarded to DataSource.read. close closes the source at most once,
 * and reading after close fails the state check.
 */
package unnamed;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a {@link DataSource} as an {@link InputStream}.
 */
public final class ChannelInputStream extends InputStream {

  public final DataSpec dataSpec;
  public final DataSource dataSource;
  public final byte[] singleByteBuffer;

  public boolean opened;
  public boolean closed;

  public ChannelInputStream(DataSource dataSource, DataSpec dataSpec) {
    this.dataSource = dataSource;
    this.dataSpec = dataSpec;
    this.singleByteBuffer = new byte[1];

    this.opened = false;
    this.closed = false;
  }

  @Override
  public int read() throws IOException {
    int readLen = read(this.singleByteBuffer, 0, this.singleByteBuffer.length);

    // Masking turns the signed byte into the range 0..255 so it cannot clash with the -1 end
    // marker; for example, a stored -16 comes back as 240.
    return readLen == -1 ? -1 : singleByteBuffer[0]  & 0xFF;
  }

  @Override
  public int read(byte[] b) throws IOException {
    return read(b, 0, b.length);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    Assertions.checkState(!this.closed);
    // The source is opened lazily on the first read, and the flag stops later reads from opening
    // it again.
    if (!opened) {
      dataSource.open(dataSpec);
      opened = true;
    }

    int read = this.dataSource.read(buffer, offset, length);
    if (read == -1) {
      return -1;
    }
    return read;
  }

  @Override
  public void close() throws IOException {
    // A second close does nothing, and a stream closed before any read still closes the source.
    if (!closed) {
      dataSource.close();
      closed = true;
    }
  }

}
