/*
 * Decodes a buffer into an EntryList holding exactly one MessageEntry built from two strings, two
 * longs and the remaining bytes.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class CacheEntryParser extends BaseDecoder {
    public CacheEntryParser(int i) {
        super(i);
    }

    @Override
    public final EntryList wrapArrayBuffer(SizedLongBuffer sizedLongBuffer, ByteBuffer byteBuffer) {
        // Parses the buffer's backing array from index 0 up to its limit; a buffer with no
        // accessible array makes array() throw.
        ParsableByteArray data = new ParsableByteArray(byteBuffer.array(), byteBuffer.limit());
        String first = Objects.requireNonNull(data.readString());

        // Fields are read in this order: two strings, then two longs, then every byte left after
        // them copied as the payload. A null string throws NullPointerException.
        MessageEntry entry = new MessageEntry(
                first,
                Objects.requireNonNull(data.readString()),
                data.readLong(),
                data.readLong(),
                Arrays.copyOfRange(data.data, data.position, data.limit));
        EntryList.Entry[] entries = {entry};
        return new EntryList(entries);
    }


}
