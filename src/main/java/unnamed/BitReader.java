/*
 * Reads bits from a byte array least-significant first, tracking a byte index and a bit offset of
 * 0..7 within that byte. readBit and readBits look at the data, then advance through skipBits.
 * skipBits carries bit overflow into the byte index and checks that the position stays inside the
 * array, though it may stop exactly at the end.
 */
package unnamed;
import androidx.media3.common.util.Assertions;

/**
 * Reads or skips bits from a byte array, starting at the lowest bit of each byte.
 */
public final class BitReader {
    public int bitPos;
    public int bytePos;
    public final byte[] data;
    public final int length;

    public BitReader(byte[] data) {
        this.data = data;
        this.length = data.length;
    }

    public final boolean readBit() {
        byte b = this.data[this.bytePos];
        int shiftedByte = (b & 0xFF) >> this.bitPos;
        int mask = 1;
        mask = shiftedByte & mask;
        boolean result = mask == 1;
        this.skipBits(1);
        return result;
    }

    public final void skipBits(int nbBits) {
        int numBytes = nbBits / 8;
        this.bytePos += numBytes;
        this.bitPos += nbBits - numBytes * 8;
        if (this.bitPos > 7) {
            ++this.bytePos;
            this.bitPos -= 8;
        }

        // the position may reach the end of the data but not pass it
        Assertions.checkState(this.bytePos >= 0
                && (this.bytePos < this.length || (this.bytePos == this.length && this.bitPos == 0)));
    }

    /**
     * Takes up to 8-bitPos bits from the current byte, then ORs each following whole byte in above
     * them. Example: bitPos 6 and nbBits 4 take 2 bits here, add the next byte shifted left by 2,
     * and mask the result to 4 bits.
     */
    public final int readBits(int nbBits) {
        int index = this.bytePos;
        int bitsLeft = Math.min(nbBits, 8 - this.bitPos);
        int result = ((0xFF & this.data[index]) >> this.bitPos) & (0xFF >> (8 - bitsLeft));

        for (index += 1; bitsLeft < nbBits; index++) {
            result |= (0xFF & this.data[index]) << bitsLeft;
            bitsLeft += 8;
        }

        this.skipBits(nbBits);
        // Drops bits gathered beyond nbBits. At nbBits 32 the shift is 0, so all bits are kept.
        return result & -1 >>> 32 - nbBits;
    }
}
