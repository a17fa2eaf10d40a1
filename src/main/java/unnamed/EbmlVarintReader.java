/*
 * Reads one variable-length integer from an ExtractorInput, adding the bytes consumed to
 * bytesRead, which grows across calls.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class EbmlVarintReader {
    public int bytesRead;
    public final ParsableByteArray buffer = new ParsableByteArray(8);

    public final long read(ExtractorInput input) throws IOException {
        ParsableByteArray cssReader = this.buffer;
        byte[] data = cssReader.getData();
        int index = 0;
        input.readFully(data, 0, 1, false);
        int firstByte = cssReader.getData()[0] & 255;
        // A zero first byte has no length marker, so Long.MIN_VALUE is returned and bytesRead
        // stays unchanged.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        // The position of the first set bit gives the number of additional bytes
        int mask = 128;
        int length = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            length++;
        }
        // Clearing the marker bit keeps only the value bits: bytes 0x40 then 0x01 give mask 64,
        // length 1, value 0, then 0 shifted by 8 plus 1 = 1. At most seven extra bytes follow,
        // which fits the 8-byte buffer.
        long value = firstByte & (~mask);
        input.readFully(cssReader.getData(), 1, length, false);
        while (index < length) {
            byte[] bytes = cssReader.getData();
            index++;
            value = (bytes[index] & 255) + (value << 8);
        }
        this.bytesRead = length + 1 + this.bytesRead;
        return value;
    }
}
