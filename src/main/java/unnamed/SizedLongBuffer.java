/*
 * Decoder input buffer that carries one extra mutable long timestamp.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public final class SizedLongBuffer extends DecoderInputBuffer {
    public long timestamp;

    public SizedLongBuffer(int i) {
        super(i);
    }
}
