/*
 * Moves MediaCodec input calls onto a HandlerThread. start creates a Handler on that thread, and
 * the queue and setParameters methods pack their arguments into messages whose what code picks the
 * codec call: 0 plain input, 1 secure input, 2 flush barrier, 3 parameters. Arguments travel in
 * MessageParams objects drawn from a static pool and returned to it after the background call. A
 * RuntimeException thrown by the codec on the background thread is stored and rethrown on the
 * caller's thread by the next maybeThrowException. start must run before the queue calls, and
 * flush blocks until the background thread reaches its barrier.
 */
package unnamed;
import androidx.media3.common.util.Util;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

// Wraps MediaCodec to run input buffer queuing on a dedicated background thread
public final class AsyncCodecAdapter implements BufferEnqueuer {
    public final MediaCodec codec;
    public final HandlerThread handlerThread;
    /**
     * Closed by flush and opened by the background thread when it handles message 2. flush waits
     * on it to know the thread has finished whatever message it was running.
     */
    public final Gate condition;
    /**
     * Holds at most the first background failure until the caller thread collects it; later
     * failures are dropped while one is pending.
     */
    public final AtomicReference pendingException;
    /**
     * Assigned only in start, so the queue and setParameters methods need start to have run first.
     */
    public Handler handler;
    public boolean started;
    /**
     * Recycled MessageParams shared by all instances, guarded by synchronizing on the deque
     * itself.
     */
    public static final ArrayDeque POOL = new ArrayDeque();
    /**
     * Static, so secure input queuing is serialized across every adapter instance, not just within
     * one.
     */
    public static final Object POOL_LOCK = new Object();

    public AsyncCodecAdapter(MediaCodec mediaCodec, HandlerThread handlerThread) {
        Gate gate = new Gate();
        this.codec = mediaCodec;
        this.handlerThread = handlerThread;
        this.condition = gate;
        this.pendingException = new AtomicReference();
    }

    // Object pool for reusing MessageParams instances
    public static MessageParams obtainParams() {
        ArrayDeque arrayDeque = POOL;
        synchronized (arrayDeque) {
            // Reuses a pooled object when one exists, else allocates a new one. Fields are not
            // reset here, so callers overwrite each field their message case reads.
            if (!arrayDeque.isEmpty()) {
                return (MessageParams) arrayDeque.removeFirst();
            }
            return new MessageParams();
        }
    }

    /**
     * Carries the arguments of one queued call. cryptoInfo is allocated once per object, and its
     * arrays are reused across pooled uses.
     */
    public static final class MessageParams {
        public int index;
        public int size;
        public int offset;
        public long presentationTimeUs;
        public int flags;
        public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    }

    @Override
    public final void queueSecureInputBuffer(int i, SampleCryptoInfo sampleCryptoInfo, long j, int i2) {
        maybeThrowException();
        MessageParams messageParamsObtainParams = obtainParams();
        messageParamsObtainParams.index = i;
        // Offset is always 0 here; size is set to 0, and the secure call in handleMessage does not
        // pass it.
        messageParamsObtainParams.offset = 0;
        messageParamsObtainParams.size = 0;
        messageParamsObtainParams.presentationTimeUs = j;
        messageParamsObtainParams.flags = i2;
        messageParamsObtainParams.cryptoInfo.numSubSamples = sampleCryptoInfo.numSubSamples;
        MediaCodec.CryptoInfo cryptoInfo = messageParamsObtainParams.cryptoInfo;
        int[] iArr = sampleCryptoInfo.numBytesOfClearData;
        // Copies into the pooled array when it is long enough, else allocates a copy. A reused
        // array keeps its length: with a pooled length of 4 and a source length of 2, entries 0
        // and 1 are overwritten and entries 2 and 3 keep their old values, while numSubSamples
        // carries the count.
        if (iArr != null) {
            int[] iArr2 = cryptoInfo.numBytesOfClearData;
            if (iArr2 == null || iArr2.length < iArr.length) {
                iArr2 = Arrays.copyOf(iArr, iArr.length);
            } else {
                System.arraycopy(iArr, 0, iArr2, 0, iArr.length);
            }
            cryptoInfo.numBytesOfClearData = iArr2;
        }
        MediaCodec.CryptoInfo cryptoInfo2 = messageParamsObtainParams.cryptoInfo;
        int[] iArr3 = sampleCryptoInfo.numBytesOfEncryptedData;
        if (iArr3 != null) {
            int[] iArr4 = cryptoInfo2.numBytesOfEncryptedData;
            if (iArr4 == null || iArr4.length < iArr3.length) {
                iArr4 = Arrays.copyOf(iArr3, iArr3.length);
            } else {
                System.arraycopy(iArr3, 0, iArr4, 0, iArr3.length);
            }
            cryptoInfo2.numBytesOfEncryptedData = iArr4;
        }
        MediaCodec.CryptoInfo cryptoInfo3 = messageParamsObtainParams.cryptoInfo;
        byte[] bArr = sampleCryptoInfo.key;
        byte[] bArr2 = cryptoInfo3.key;
        if (bArr != null) {
            if (bArr2 == null || bArr2.length < bArr.length) {
                bArr2 = Arrays.copyOf(bArr, bArr.length);
            } else {
                System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
            }
        }
        // When the source key is null the pooled key is kept; if both are null this throws
        // NullPointerException. The iv below follows the same rule.
        Objects.requireNonNull(bArr2);
        cryptoInfo3.key = bArr2;
        MediaCodec.CryptoInfo cryptoInfo4 = messageParamsObtainParams.cryptoInfo;
        byte[] bArr3 = sampleCryptoInfo.iv;
        byte[] bArr4 = cryptoInfo4.iv;
        if (bArr3 != null) {
            if (bArr4 == null || bArr4.length < bArr3.length) {
                bArr4 = Arrays.copyOf(bArr3, bArr3.length);
            } else {
                System.arraycopy(bArr3, 0, bArr4, 0, bArr3.length);
            }
        }
        Objects.requireNonNull(bArr4);
        cryptoInfo4.iv = bArr4;
        messageParamsObtainParams.cryptoInfo.mode = sampleCryptoInfo.mode;
        // CryptoInfo.Pattern and setPattern exist from API 24, so older devices get no block
        // pattern.
        if (Util.SDK_INT >= 24) {
            messageParamsObtainParams.cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(sampleCryptoInfo.encryptedBlocks, sampleCryptoInfo.clearBlocks));
        }
        this.handler.obtainMessage(1, messageParamsObtainParams).sendToTarget();
    }

    @Override
    public final void maybeThrowException() {
        // getAndSet clears the stored error as it reads it, so each background failure is thrown
        // to the caller once.
        RuntimeException runtimeException = (RuntimeException) this.pendingException.getAndSet(null);
        if (runtimeException != null) {
            throw runtimeException;
        }
    }

    @Override
    public final void queueInputBuffer(int i, int i2, int i3, long j) {
        maybeThrowException();
        MessageParams messageParamsObtainParams = obtainParams();
        messageParamsObtainParams.index = i;
        // Plain input always starts at offset 0 of the buffer and covers i2 bytes.
        messageParamsObtainParams.offset = 0;
        messageParamsObtainParams.size = i2;
        messageParamsObtainParams.presentationTimeUs = j;
        messageParamsObtainParams.flags = i3;
        this.handler.obtainMessage(0, messageParamsObtainParams).sendToTarget();
    }

    @Override
    public final void flush() {
        if (this.started) {
            try {
                Handler handler = this.handler;
                handler.getClass();
                // Drops every pending message before the barrier, so inputs that were queued but
                // not yet processed are never sent to the codec.
                handler.removeCallbacksAndMessages(null);
                Gate gate = this.condition;
                // The gate must be closed before message 2 is posted. Otherwise the background
                // thread could open it first, this line would close it again, and the wait below
                // would never end.
                gate.close();
                Handler handler2 = this.handler;
                handler2.getClass();
                handler2.obtainMessage(2).sendToTarget();
                synchronized (gate) {
                    while (!gate.isOpen) {
                        gate.wait();
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public final void setParameters(Bundle bundle) {
        maybeThrowException();
        this.handler.obtainMessage(3, bundle).sendToTarget();
    }

    @Override
    public final void shutdown() {
        if (this.started) {
            flush();
            // Flushing first lets any in-progress message finish before the looper quits.
            this.handlerThread.quit();
        }
        // Reset even when the adapter was never started, so shutdown can be called in any state.
        this.started = false;
    }

    @Override
    public final void start() {
        // Repeated calls do nothing; a HandlerThread can be started only once.
        if (this.started) {
            return;
        }
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper()) {
            @Override
            public final void handleMessage(Message message) {
                MessageParams message_params;
                AsyncCodecAdapter async_codec_adapter = AsyncCodecAdapter.this;
                async_codec_adapter.getClass();
                switch (message.what) {
                    case 0:
                        message_params = (MessageParams) message.obj;
                        int i2 = message_params.index;
                        int i3 = message_params.offset;
                        int i4 = message_params.size;
                        long j = message_params.presentationTimeUs;
                        int i5 = message_params.flags;
                        try {
                            async_codec_adapter.codec.queueInputBuffer(i2, i3, i4, j, i5);
                            break;
                        } catch (RuntimeException runtimeException) {
                            AtomicReference atomicReference = async_codec_adapter.pendingException;
                            // Stores the error only if none is pending. If compareAndSet fails,
                            // another error is already set, the loop condition sees non-null and
                            // exits, and the first error is kept.
                            do {
                                if (atomicReference.compareAndSet(null, runtimeException)) {
                                    break;
                                }
                            } while (atomicReference.get() == null);
                            break;
                        }
                    case 1:
                        message_params = (MessageParams) message.obj;
                        int i6 = message_params.index;
                        int i7 = message_params.offset;
                        MediaCodec.CryptoInfo cryptoInfo = message_params.cryptoInfo;
                        long j2 = message_params.presentationTimeUs;
                        int i8 = message_params.flags;
                        try {
                            // Holds the static lock so no other adapter queues secure input at the
                            // same moment.
                            synchronized (AsyncCodecAdapter.POOL_LOCK) {
                                async_codec_adapter.codec.queueSecureInputBuffer(i6, i7, cryptoInfo, j2, i8);
                            }
                            break;
                        } catch (RuntimeException runtimeException2) {
                            AtomicReference atomicReference2 = async_codec_adapter.pendingException;
                            do {
                                if (atomicReference2.compareAndSet(null, runtimeException2)) {
                                    break;
                                }
                            } while (atomicReference2.get() == null);
                            break;
                        }
                    case 2:
                        message_params = null;
                        // Opening the gate releases the thread blocked in flush.
                        async_codec_adapter.condition.open();
                        break;
                    case 3:
                        message_params = null;
                        Bundle bundle = (Bundle) message.obj;
                        try {
                            async_codec_adapter.codec.setParameters(bundle);
                            break;
                        } catch (RuntimeException runtimeException3) {
                            AtomicReference atomicReference3 = async_codec_adapter.pendingException;
                            do {
                                if (atomicReference3.compareAndSet(null, runtimeException3)) {
                                    break;
                                }
                            } while (atomicReference3.get() == null);
                            break;
                        }
                    // Unknown codes become an IllegalStateException whose message is the code,
                    // stored like codec errors.
                    default:
                        message_params = null;
                        AtomicReference atomicReference4 = async_codec_adapter.pendingException;
                        IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                        do {
                            if (atomicReference4.compareAndSet(null, illegalStateException)) {
                                break;
                            }
                        } while (atomicReference4.get() == null);
                        break;
                }
                // Only the two input cases leave a parameters object here, and it goes back to the
                // pool whether or not the codec call threw.
                if (message_params != null) {
                    ArrayDeque arrayDeque = AsyncCodecAdapter.POOL;
                    synchronized (arrayDeque) {
                        arrayDeque.add(message_params);
                    }
                }
            }
        };
        this.started = true;
    }
}
