/*
 * Feeds input buffers straight to a MediaCodec on the calling thread, always with buffer offset 0.
 * Nothing is held inside this class, so the flush, start, shutdown and awaitQueueing hooks have
 * nothing to do.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;

public final class MediaCodecSink implements BufferEnqueuer {
    public final MediaCodec codec;

    public MediaCodecSink(final MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public final void queueSecureInputBuffer(final int n, final CryptoData cryptoData, final long presentationTimeUs, final int flags) {
        MediaCodec.CryptoInfo d = cryptoData.frameworkCryptoInfo;
        this.codec.queueSecureInputBuffer(n, 0, d, presentationTimeUs, flags);
    }

    @Override
    public final void awaitQueueing() {
    }

    @Override
    public final void queueInputBuffer(final int n, final int size, final int n2, final long presentationTimeUs) {
        // The third argument becomes MediaCodec's flags and the fourth its presentation time, so
        // callers must pass them in that order.
        this.codec.queueInputBuffer(n, 0, size, presentationTimeUs, n2);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void setParameters(final Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void start() {
    }
}
