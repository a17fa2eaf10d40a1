/*
 * Renderer that reads metadata samples from its source, decodes them, unwraps any entries that
 * embed metadata in another format, and hands the result to a listener once playback reaches its
 * time. It keeps at most one decoded Metadata pending, and render() reads a new sample only while
 * nothing is pending and input has not ended. Times are stored relative to subsampleOffsetUs,
 * which onStreamChanged() sets and re-bases. Delivery goes through a Handler on the given looper
 * when there is one, and otherwise goes straight to the listener on the calling thread.
 */
package unnamed;
import androidx.media3.common.Metadata;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.checkerframework.dataflow.qual.SideEffectFree;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    public final Listener2 output;
    public final Handler handler;
    public final DecoderFactory decoderFactory;
    /**
     * One reusable input buffer, shared by render() and decodeNestedMetadata() and cleared before
     * each use.
     */
    public final SizedLongBuffer buffer;
    public BaseDecoder metadataDecoder;
    public boolean inputEnded;
    public Metadata pendingMetadata;
    public long subsampleOffsetUs;
    public long lastFormatOffsetUs;
    public boolean outputEnded;

    public MetadataRenderer(VolumePlayer.VolumeCallback volumeCallback, Looper looper) {
        super(5);
        this.output = volumeCallback;
        this.handler = looper == null ? null : new Handler(looper, this);
        this.decoderFactory = DecoderFactory.DEFAULT;
        this.buffer = new SizedLongBuffer(1);
        // This value marks the offset as unset; getMetadataRelativeTime() refuses it until
        // onStreamChanged() supplies a real offset.
        this.subsampleOffsetUs = -9223372036854775807L;
    }

    @Override
    public final void onPositionReset(long j, boolean z) {
        this.pendingMetadata = null;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    @Override
    public final boolean isEnded() {
        return this.outputEnded;
    }

    @Override
    public final int supportsFormat(Format format) {
        if (this.decoderFactory.supportsFormat(format)) {
            // Unencrypted formats (cryptoType 0) report 4 and encrypted ones report 2; a format
            // the decoder factory cannot handle reports 0.
            return StateFlags.combineFlags(format.cryptoType == 0 ? 4 : 2, 0, 0, 0);
        }
        return StateFlags.combineFlags(0, 0, 0, 0);
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onStreamChanged(Format[] formats, long j, long j2) {
        Format format = formats[0];
        this.metadataDecoder = this.decoderFactory.createDecoder(format);
        Metadata metadata = this.pendingMetadata;
        if (metadata != null) {
            long offset = this.subsampleOffsetUs;
            long timeUs = metadata.presentationTimeUs;
            // Pending times are relative to the old offset, and re-basing keeps the same absolute
            // time. Example: old offset 1000, time 500 and new offset 3000 give 1000 + 500 - 3000
            // = -1500.
            long adjustedTimeUs = offset + timeUs - j2;
            if (timeUs != adjustedTimeUs) {
                metadata = new Metadata(adjustedTimeUs, metadata.entries);
            }
            this.pendingMetadata = metadata;
        }
        this.subsampleOffsetUs = j2;
    }

    // Unwraps entries that carry metadata in another format; other entries are kept as they are.
    public final void decodeNestedMetadata(Metadata metadata, ArrayList arrayList) {
        int i = 0;
        while (true) {
            Metadata.Entry[] entries = metadata.entries;
            if (i < entries.length) {
                Format wrappedFormat = entries[i].getWrappedMetadataFormat();
                DecoderFactory factory;
                // Entries without a wrapped format, or with one the factory cannot decode, are
                // kept as they are.
                if (wrappedFormat != null && (factory = this.decoderFactory).supportsFormat(wrappedFormat)) {
                    BaseDecoder decoder = factory.createDecoder(wrappedFormat);
                    byte[] bytes = entries[i].getWrappedMetadataBytes();
                    bytes.getClass();
                    SizedLongBuffer sizedLongBuffer = this.buffer;
                    sizedLongBuffer.clear();
                    sizedLongBuffer.ensureSpaceForWrite(bytes.length);
                    ByteBuffer byteBuffer = sizedLongBuffer.data;
                    int i2 = Util.SDK_INT;
                    byteBuffer.put(bytes);
                    sizedLongBuffer.flip();
                    Metadata decoded = decoder.wrapBuffer(sizedLongBuffer);
                    if (decoded != null) {
                        // Decoded nested metadata is unwrapped again, so entries nested at any
                        // depth end up flat in the list; a null decode drops the entry.
                        decodeNestedMetadata(decoded, arrayList);
                    }
                } else {
                    arrayList.add(entries[i]);
                }
                i++;
            } else {
                return;
            }
        }
    }

    @SideEffectFree
    public final long getMetadataRelativeTime(long j) {
        // Both the input time and the offset must be set, so a call before onStreamChanged() fails
        // here. Example: an offset of 10000000 and a time of 10500000 give 500000.
        Assertions.checkState(j != -9223372036854775807L);
        Assertions.checkState(this.subsampleOffsetUs != -9223372036854775807L);
        return j - this.subsampleOffsetUs;
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final boolean handleMessage(Message message) {
        // render() posts only message 0; any other code is rejected.
        if (message.what == 0) {
            Metadata metadata = (Metadata) message.obj;
            this.output.onUpdate(metadata);
            return true;
        }
        throw new IllegalStateException();
    }

    @Override
    public final void render(long j, long j2) {
        boolean z;
        do {
            z = false;
            // A new sample is read only after the previous one has been delivered, so decoded
            // metadata is never overwritten before it is sent.
            if (!this.inputEnded && this.pendingMetadata == null) {
                SizedLongBuffer sizedLongBuffer = this.buffer;
                sizedLongBuffer.clear();
                FormatHolder formatHolder = this.formatHolder;
                formatHolder.clear();
                int result = readSource(formatHolder, sizedLongBuffer, 0);
                // A result of -4 means a sample was read into the buffer; -5 means a format was
                // read into the holder instead.
                if (result == -4) {
                    // Flag 4 ends input; after that the renderer only drains what is already
                    // pending.
                    if (sizedLongBuffer.hasFlag(4)) {
                        this.inputEnded = true;
                    } else if (sizedLongBuffer.timeUs >= this.lastResetPositionUs) {
                        sizedLongBuffer.timestamp = this.lastFormatOffsetUs;
                        sizedLongBuffer.flip();
                        BaseDecoder decoder = this.metadataDecoder;
                        int i = Util.SDK_INT;
                        Metadata decoded = decoder.wrapBuffer(sizedLongBuffer);
                        if (decoded != null) {
                            ArrayList arrayList = new ArrayList(decoded.entries.length);
                            decodeNestedMetadata(decoded, arrayList);
                            // If no entries come out of unwrapping, nothing is made pending.
                            if (!arrayList.isEmpty()) {
                                this.pendingMetadata = new Metadata(getMetadataRelativeTime(sizedLongBuffer.timeUs), (Metadata.Entry[]) arrayList.toArray(new Metadata.Entry[0]));
                            }
                        }
                    }
                } else if (result == -5) {
                    Format format = formatHolder.format;
                    format.getClass();
                    this.lastFormatOffsetUs = format.subsampleOffsetUs;
                }
            }
            Metadata metadata = this.pendingMetadata;
            // The pending item is due once its relative time is at or before the playback
            // position, converted the same way.
            if (metadata != null && metadata.presentationTimeUs <= getMetadataRelativeTime(j)) {
                Metadata pending = this.pendingMetadata;
                Handler handler = this.handler;
                if (handler != null) {
                    handler.obtainMessage(0, pending).sendToTarget();
                } else {
                    this.output.onUpdate(pending);
                }
                this.pendingMetadata = null;
                // Delivering one item loops again, so several due items can go out in one render()
                // call.
                z = true;
            }
            if (this.inputEnded && this.pendingMetadata == null) {
                // outputEnded, which isEnded() reports, is set only once input has ended and
                // nothing is left pending.
                this.outputEnded = true;
            }
        } while (z);
    }

    @Override
    public final void onDisabled() {
        // Puts the offset back to unset, so time conversion stays blocked until the next
        // onStreamChanged().
        this.pendingMetadata = null;
        this.metadataDecoder = null;
        this.subsampleOffsetUs = -9223372036854775807L;
    }
}
