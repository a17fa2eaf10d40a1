/*
 * Holds the state of a reader for nested binary elements: a stack of id and size pairs, a varint
 * reader, an output, a parse state, a depth and a position. readUnsigned fills the 8-byte scratch
 * buffer from the input and folds those bytes into one big-endian number.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.ArrayDeque;

public final class ExtensibleBinaryReader implements fb0 {

    public static final class StackEntry {
        public final int id;
        public final long size;

        public StackEntry(final int id, final long size) {
            this.id = id;
            this.size = size;
        }
    }

    public final byte[] scratch = new byte[8];
    public final ArrayDeque<StackEntry> elementStack = new ArrayDeque<>();
    public final Mc2 varintReader = new Mc2();

    public eb0 output;
    public int parseState;
    public int depth;

    public long position;

    /**
     * Reads {@code byteLength} bytes from {@code input} as a big-endian unsigned value.
     */
    public final long readUnsigned(sX input, int byteLength) throws EOFException, InterruptedIOException, KN.Code, Pw1.Code, j72.Code, mm0.V, ph.Code, sA0 {
        input.V(scratch, 0, byteLength, false);

        long value = 0;
        for (int i = 0; i < byteLength; i++) {
            // Each step shifts the value left one byte and appends the next one, so bytes 0x01
            // 0x02 give 0x0102, which is 258. The 0xFF mask stops a byte such as 0x80 from
            // sign-extending into negative bits.
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        return value;
    }

}
