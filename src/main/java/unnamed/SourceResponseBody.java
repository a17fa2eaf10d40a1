/*
 * Snapshot that exposes one stored entry as a source and releases it on close. data opens the
 * source lazily and reuses it. close marks the snapshot closed and quietly closes both the source
 * and the extra resource.
 */
package unnamed;

import java.io.Closeable;

import org.jetbrains.annotations.NotNull;

public final class SourceResponseBody extends Snapshot {
    public BufferedSource bufferedSink;
    public boolean closed;
    @NotNull
    public final OkioPath fileSystem;
    @NotNull
    public final OkioFileSystem path;
    public final String cacheKey;
    public final Snapshot.Metadata snapshot;

    public final Closeable resource;

    public SourceResponseBody(@NotNull OkioPath okioPath, @NotNull OkioFileSystem path, String cacheKey, Closeable resource) {
        this.fileSystem = okioPath;
        this.path = path;
        this.cacheKey = cacheKey;
        this.resource = resource;
        // No metadata is ever attached, so metadata() returns null.
        this.snapshot = null;
    }

    @Override // unnamed.Snapshot
    public final Snapshot.Metadata metadata() {
        return this.snapshot;
    }

    @Override // unnamed.Snapshot
    @NotNull
    public final synchronized Source data() {
        // Any data call after close fails with IllegalStateException.
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        BufferedSource bufferedSource = this.bufferedSink;
        if (bufferedSource != null) {
            return bufferedSource;
        }
        // Opened on first use only; later calls get this same buffered source, so all readers
        // share its position.
        BufferedSource buffer = Okio.buffer(this.path.source(this.fileSystem));
        this.bufferedSink = buffer;
        return buffer;
    }

    @Override // unnamed.Snapshot
    public final synchronized void close() {
        // closed is set first, and because data shares this lock, no later data call can hand out
        // or reopen the source.
        this.closed = true;
        BufferedSource bufferedSource = this.bufferedSink;
        if (bufferedSource != null) {
            ImageUtils.closeQuietly(bufferedSource);
        }
        Closeable closeable = this.resource;
        if (closeable != null) {
            ImageUtils.closeQuietly(closeable);
        }
    }
}
