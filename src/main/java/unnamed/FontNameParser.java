/*
 * Parses a section whose first byte is 't' with a BitReader. For each entry it keeps an 8-bit
 * value and scans tagged descriptors: a tag-2 descriptor with a 16-bit value of 3 supplies one
 * string, and a tag-21 descriptor supplies another. Entries with both strings become AitInfo items
 * holding the value and the joined strings. It returns null when the first byte differs or no
 * entry qualifies.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class FontNameParser extends BaseDecoder {
    public FontNameParser(int i) {
        super(i);
    }

    @Override
    public final ParsedTracks wrapArrayBuffer(SizedLongBuffer mediaItem, ByteBuffer byteBuffer) {
        // Only sections whose first byte is 0x74 are parsed.
        if (byteBuffer.get() != 't') {
            return null;
        }
        BitReader bi = new BitReader(byteBuffer.array(), byteBuffer.limit());
        bi.skipBits(12);
        int bits = bi.readBits(12);
        // End of the entry loop: the 12-bit length counted from the current position, less 4.
        int position = (bits + bi.getPosition()) - 4;
        bi.skipBits(44);
        bi.seekBits(bi.readBits(12));
        bi.skipBits(16);
        ArrayList arrayList = new ArrayList();
        while (bi.getPosition() < position) {
            bi.skipBits(48);
            int bits3 = bi.readBits(8);
            bi.skipBits(4);
            int bits4 = bi.readBits(12);
            // Each entry and each descriptor carries its own length, and its loop stops at the end
            // that length gives.
            int position2 = bi.getPosition() + bits4;
            String str = null;
            String str2 = null;
            while (bi.getPosition() < position2) {
                int bits5 = bi.readBits(8);
                int bits6 = bi.readBits(8);
                int position3 = bi.getPosition() + bits6;
                if (bits5 == 2) {
                    int bits7 = bi.readBits(16);
                    bi.skipBits(8);
                    if (bits7 == 3) {
                        // Several length-prefixed strings may appear here, and only the last one
                        // read stays in str.
                        while (bi.getPosition() < position3) {
                            int length = bi.readBits(8);
                            byte[] bArr2 = new byte[length];
                            bi.readBytes(bArr2, length);
                            str = new String(bArr2, Charsets2.UTF_8);
                            int bits8 = bi.readBits(8);
                            for (int i = 0; i < bits8; i++) {
                                bi.seekBits(bi.readBits(8));
                            }
                        }
                    }
                } else if (bits5 == 21) {
                    byte[] bArr = new byte[bits6];
                    bi.readBytes(bArr, bits6);
                    str2 = new String(bArr, Charsets2.UTF_8);
                }
                // The reader is moved to the descriptor's end position times 8, so reading resumes
                // at the next descriptor whatever the branch consumed.
                bi.alignTo(position3 * 8);
            }
            bi.alignTo(position2 * 8);
            // For example, str "ab" and str2 "cd" give an AitInfo holding "abcd".
            if (!(str == null || str2 == null)) {
                arrayList.add(new AitInfo(bits3, str + str2));
            }
        }
        if (!arrayList.isEmpty()) {
            return new ParsedTracks(arrayList);
        }
        return null;
    }
}
