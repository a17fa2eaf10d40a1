/*
 * Immutable record of a sequence number, a completion flag and a payload; the byte array is kept
 * by reference, not copied.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class Frame {
    public final byte[] payload;
    public final int sequence;
    public final boolean complete;

    public Frame(@NonNull int sequence, boolean complete, @NonNull byte[] payload) {
        this.sequence = sequence;
        this.payload = payload;
        this.complete = complete;
    }
}
