/*
 * Adapts a MediaCodec running in asynchronous mode. Codec callbacks arrive on a dedicated
 * HandlerThread and are stored by CodecCallback, and the dequeue methods drain those queues on the
 * caller's thread under callback.lock. Input submission and parameters go through a
 * BufferEnqueuer, while buffer access, rendering and surfaces go to the codec directly.
 * Factory.createAdapter builds the adapter and calls configure to start everything; release stops
 * the enqueuer and callback thread and then releases the codec.
 */
package unnamed;
import androidx.media3.common.util.Assertions;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A {@link MediaCodecAdapter} whose {@link MediaCodec} callbacks are delivered on a dedicated thread.
 */
public final class CodecAdapter implements MediaCodecAdapter {
    /**
     * Shared with the callback thread; this class reads and writes its queues, exceptions and
     * flush count only while holding callback.lock.
     */
    public final CodecCallback callback;
    public final BufferEnqueuer output;
    public final MediaCodec codec;

    /**
     * Becomes STATE_STARTED only at the end of configure, and release runs its shutdown steps only
     * in that state.
     */
    public int state;
    /**
     * Keeps codec.release to a single call, even if release runs again.
     */
    public boolean released;

    public CodecAdapter(MediaCodec codec, HandlerThread callbackThread, BufferEnqueuer output) {
        this.codec = codec;
        this.callback = new CodecCallback(callbackThread);
        this.output = output;
        this.state = STATE_CREATED;
    }

    /**
     * Appends a track label to name: ("Codec", 2) gives "CodecVideo", 1 gives "Audio", and any
     * other value such as 5 gives "Unknown(5)".
     */
    public static String trackTypeToString(int trackType, String name) {
        StringBuilder builder = new StringBuilder(name);
        if (trackType == 1) {
            builder.append("Audio");
        } else if (trackType == 2) {
            builder.append("Video");
        } else {
            builder.append("Unknown")
                    .append("(")
                    .append(trackType)
                    .append(")");
        }
        return builder.toString();
    }

    @Override
    public final int dequeueOutputBufferIndex(MediaCodec.BufferInfo info) {
        // The enqueuer's error is checked first, then the callback's internal, codec and crypto
        // exceptions in that order; each is cleared before it is thrown, so it surfaces only once.
        output.maybeThrowException();
        int index;
        synchronized (callback.lock) {
            IllegalStateException internalException = callback.internalException;
            if (internalException != null) {
                callback.internalException = null;
                throw internalException;
            }
            MediaCodec.CodecException codecException = callback.codecException;
            if (codecException != null) {
                callback.codecException = null;
                throw codecException;
            }
            MediaCodec.CryptoException cryptoException = callback.cryptoException;
            if (cryptoException != null) {
                callback.cryptoException = null;
                throw cryptoException;
            }
            index = -1;
            // Nothing is handed out while a flush is pending or after shutdown.
            if (callback.pendingFlushCount <= 0L && !callback.shutDown) {
                IntArrayQueue queue = callback.outputBufferIndices;
                int head = queue.head;
                int tail = queue.tail;
                if (head != tail) {
                    if (head == tail) {
                        throw new ArrayIndexOutOfBoundsException();
                    }
                    index = queue.elements[head];
                    // Ring-buffer advance: masking wraps the head to 0, so with mask 15 a head of
                    // 15 becomes 0.
                    queue.head = (head + 1) & queue.mask;
                    // A non-negative entry is a buffer index whose BufferInfo is next in
                    // bufferInfos, so both queues advance together; a format must already be
                    // known.
                    if (index >= 0) {
                        Assertions.checkStateNotNull(callback.currentFormat);
                        MediaCodec.BufferInfo next = callback.bufferInfos.remove();
                        info.set(next.offset, next.size, next.presentationTimeUs, next.flags);
                    } else if (index == -2) {
                        callback.currentFormat = callback.formats.remove();
                    }
                }
            }
        }
        return index;
    }

    @Override
    public final ByteBuffer getInputBuffer(int index) {
        return codec.getInputBuffer(index);
    }

    @Override
    public final ByteBuffer getOutputBuffer(int index) {
        return codec.getOutputBuffer(index);
    }

    @Override
    public final void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public final void setParameters(Bundle params) {
        output.setParameters(params);
    }

    @Override
    public final void setVideoScalingMode(int videoScalingMode) {
        codec.setVideoScalingMode(videoScalingMode);
    }

    @Override
    public final void releaseOutputBuffer(int index, long renderTimeNs) {
        codec.releaseOutputBuffer(index, renderTimeNs);
    }

    @Override
    public final void setOnFrameRenderedListener(MediaCodecAdapter.OnFrameRenderedListener listener, Handler handler) {
        FrameRenderedForwarder handlerWrapper = new FrameRenderedForwarder(this, listener);
        codec.setOnFrameRenderedListener(handlerWrapper, handler);
    }

    /**
     * The finally block releases the codec even if the shutdown steps throw; in that case state is
     * not set to STATE_SHUTDOWN.
     */
    @Override
    public final void release() {
        try {
            if (state == STATE_STARTED) {
                output.shutdown();
                synchronized (callback.lock) {
                    callback.shutDown = true;
                    callback.callbackThread.quit();
                    callback.clearQueues();
                }
            }
            state = STATE_SHUTDOWN;
        } finally {
            if (!released) {
                codec.release();
                released = true;
            }
        }
    }

    @Override
    public final int dequeueInputBufferIndex() {
        output.maybeThrowException();
        int index;
        synchronized (callback.lock) {
            IllegalStateException internalException = callback.internalException;
            if (internalException != null) {
                callback.internalException = null;
                throw internalException;
            }
            MediaCodec.CodecException codecException = callback.codecException;
            if (codecException != null) {
                callback.codecException = null;
                throw codecException;
            }
            MediaCodec.CryptoException cryptoException = callback.cryptoException;
            if (cryptoException != null) {
                callback.cryptoException = null;
                throw cryptoException;
            }
            index = -1;
            if (callback.pendingFlushCount <= 0L && !callback.shutDown) {
                IntArrayQueue queue = callback.availableInputBuffers;
                int head = queue.head;
                int tail = queue.tail;
                if (head != tail) {
                    if (head == tail) {
                        throw new ArrayIndexOutOfBoundsException();
                    }
                    index = queue.elements[head];
                    queue.head = (head + 1) & queue.mask;
                }
            }
        }
        return index;
    }

    @Override
    public final void queueInputBuffer(int index, int offset, int size, long presentationTimeUs) {
        output.queueInputBuffer(index, offset, size, presentationTimeUs);
    }

    @Override
    public final void queueSecureInputBuffer(int streamId, CryptoData fb, long presentationTimeUs, int flags) {
        output.queueSecureInputBuffer(streamId, fb, presentationTimeUs, flags);
    }

    /**
     * While pendingFlushCount is above zero, both dequeue methods return -1; the code-0 task is
     * queued on the callback thread behind callbacks already posted there.
     */
    @Override
    public final void flush() {
        output.flush();
        codec.flush();
        synchronized (callback.lock) {
            callback.pendingFlushCount += 1L;
            callback.handler.post(new CallbackTask(0, callback));
        }
        // In asynchronous mode MediaCodec must be started again after flush before it delivers
        // further callbacks.
        codec.start();
    }

    @Override
    public final void releaseOutputBuffer(int index, boolean render) {
        codec.releaseOutputBuffer(index, render);
    }

    @Override
    public final MediaFormat getOutputFormat() {
        MediaFormat format;
        synchronized (callback.lock) {
            format = callback.currentFormat;
            // currentFormat is replaced when dequeueOutputBufferIndex takes a -2 entry; while it
            // is null this throws.
            if (format == null) {
                throw new IllegalStateException();
            }
        }
        return format;
    }

    /**
     * Runs once per adapter: the handler check fails on a second call.
     */
    public static void configure(CodecAdapter rh,
                                 MediaFormat mediaFormat,
                                 Surface surface,
                                 MediaCrypto crypto,
                                 int onDecoderRelease) {
        CodecCallback callback = rh.callback;
        Assertions.checkState(callback.handler == null);
        HandlerThread thread = callback.callbackThread;
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        // MediaCodec requires setCallback before configure for asynchronous mode, and flush later
        // posts to this same Handler.
        rh.codec.setCallback(callback, handler);
        callback.handler = handler;

        UiUtils.beginTrace("configureCodec");
        rh.codec.configure(mediaFormat, surface, crypto, onDecoderRelease);
        UiUtils.endTrace();

        // state becomes STARTED only after both the enqueuer and the codec have started, so a
        // failure here makes release skip its shutdown path.
        rh.output.start();
        UiUtils.beginTrace("startCodec");
        rh.codec.start();
        UiUtils.endTrace();

        rh.state = STATE_STARTED;
    }

    private static final int STATE_CREATED = 0;
    private static final int STATE_STARTED = 1;
    private static final int STATE_SHUTDOWN = 2;

    public static final class Factory implements MediaCodecAdapter.Factory {
        public final LazySupplier<HandlerThread> playbackThread;
        public final LazySupplier<HandlerThread> asyncCallbackThread;

        public boolean asyncMode;

        public Factory(int trackType) {
            playbackThread = new CallbackThreadSupplier(trackType);
            asyncCallbackThread = new QueueingThreadSupplier(trackType);
            asyncMode = true;
        }

        @Override
        public final CodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration) throws IOException {
            String codecName = configuration.codecInfo.name;
            CodecAdapter rh = null;
            MediaCodec codec = null;
            try {
                UiUtils.beginTrace("createCodec:" + codecName);
                codec = MediaCodec.createByCodecName(codecName);
                BufferEnqueuer output;
                int flags = 0;
                // With asyncMode on, API 34 or later and a video mime type, a
                // SynchronousBufferEnqueuer is used with CONFIGURE_FLAG_USE_CRYPTO_ASYNC;
                // otherwise an AsynchronousBufferEnqueuer on its own thread is used with flags 0.
                if (asyncMode && AndroidVersion.SDK_INT >= 34 && MimeTypeChecks.isVideo(configuration.format.mimeType)) {
                    output = new SynchronousBufferEnqueuer(codec);
                    flags = MediaCodec.CONFIGURE_FLAG_USE_CRYPTO_ASYNC;
                } else {
                    output = new AsynchronousBufferEnqueuer(codec, asyncCallbackThread.get());
                }
                rh = new CodecAdapter(codec, playbackThread.get(), output);
                UiUtils.endTrace();
                configure(rh, configuration.mediaFormat, configuration.surface, configuration.crypto, flags);
                return rh;
            } catch (Exception e) {
                // Before the adapter exists only the raw codec is released; after that, the
                // adapter's release frees it exactly once. The exception is then rethrown.
                if (rh == null) {
                    if (codec != null) {
                        codec.release();
                    }
                } else {
                    rh.release();
                }
                throw e;
            }
        }
    }
}
