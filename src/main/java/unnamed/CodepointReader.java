/*
 * Reads one emoji entry from a flat binary metadata table held by an emoji2 metadata object. Each
 * accessor first positions a per-thread table reader on entry index of the list in field 6, then
 * reads fields by their offset from that table. getCodepointCount and getCodepoint read a vector
 * of ints in field 16, and toString adds field 4 in hex. Field offsets come from the table's
 * vtable, so an offset of 0 means a field is absent.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public final class CodepointReader {
    /**
     * One reader per thread, so threads never move each other's position; on a single thread, each
     * call repositions the same object.
     */
    public static final ThreadLocal<NoOpHandler2> sharedReader = new ThreadLocal<>();
    public final int index;
    public volatile int metadataVersion = 0;
    @NonNull
    public final androidx.emoji2.text.F metadataVersionLongHint;

    public CodepointReader(@NonNull androidx.emoji2.text.F metadataVersionLongHint, int index) {
        this.metadataVersionLongHint = metadataVersionLongHint;
        this.index = index;
    }

    public int getCodepoint(int index) {
        FontTable table = getTableReader();
        // A zero offset means the field is absent, and then the method returns 0.
        int offset = table.fieldOffset(16);
        if (offset != 0) {
            ByteBuffer buffer = table.buffer;
            int vectorPosition = offset + table.position;
            // The field holds a relative offset to a vector whose first int is its length;
            // elements start 4 bytes later, so element index sits at vectorPosition + that offset
            // + 4 + index * 4.
            return buffer.getInt((index * 4) + buffer.getInt(vectorPosition) + vectorPosition + 4);
        }
        return 0;
    }

    public NoOpHandler2 getTableReader() {
        ThreadLocal<NoOpHandler2> threadLocal = sharedReader;
        NoOpHandler2 item = threadLocal.get();
        if (item == null) {
            item = new NoOpHandler2();
            threadLocal.set(item);
        }
        FontTable metadataList = this.metadataVersionLongHint.Code;
        int offset = metadataList.fieldOffset(6);
        if (offset != 0) {
            int vectorPosition = offset + metadataList.position;
            int vectorStart = metadataList.buffer.getInt(vectorPosition) + vectorPosition + 4;
            // Slot this.index of the entry vector holds an offset relative to the slot itself;
            // adding it gives the entry's table position i2.
            int i = (this.index * 4) + vectorStart;
            int i2 = metadataList.buffer.getInt(i) + i;
            ByteBuffer byteBuffer = metadataList.buffer;
            item.buffer = byteBuffer;
            if (byteBuffer != null) {
                item.position = i2;
                // A table's first int is a signed distance back to its vtable, whose first short
                // is the vtable size in bytes.
                int i3 = i2 - byteBuffer.getInt(i2);
                item.vtableStart = i3;
                item.vtableSize = item.buffer.getShort(i3);
            } else {
                item.position = 0;
                item.vtableStart = 0;
                item.vtableSize = 0;
            }
        }
        return item;
    }

    public int getCodepointCount() {
        FontTable table = getTableReader();
        int offset = table.fieldOffset(16);
        if (offset != 0) {
            int i = offset + table.position;
            // The relative offset points at the vector's length word, which is the count.
            return table.buffer.getInt(i + table.buffer.getInt(i));
        }
        return 0;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("");
        FontTable table = getTableReader();
        int offset = table.fieldOffset(4);
        // Field 4 is printed in hex, or 0 when it is absent.
        String hexString = Integer.toHexString(offset != 0 ? table.buffer.getInt(offset + table.position) : 0);
        sb.append(hexString);
        sb.append(", codepoints:");
        int codepointCount = getCodepointCount();
        // Each getCodepoint call repositions the thread's reader again before reading its element.
        for (int i = 0; i < codepointCount; i++) {
            sb.append(Integer.toHexString(getCodepoint(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
