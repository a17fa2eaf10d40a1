/*
 * Parses an HEVC decoder configuration record from a ParsableByteArray into the fields of this
 * immutable holder. Parse makes two passes over the NAL unit arrays. The first only sums each
 * unit's length plus four bytes, to size one buffer. The second copies each unit behind a
 * four-byte start code into that buffer and takes dimensions, crops, aspect ratio and a codecs
 * string from the first unit of any array of type 33. Reads past the data surface as a
 * ParserException.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.ParserException;

import java.util.Collections;
import java.util.List;

public final class HevcDecoderConfig {
    public final int cropLeft;
    public final int cropRight;
    public final int cropTop;
    public final String codecs;
    public final int height;
    public final List<byte[]> nalUnits;
    public final int nalLengthSize;
    public final float pixelAspectRatio;
    public final int width;

    public HevcDecoderConfig(List list, int i, int i2, int i3, int i4, int i5, int i6, float f, String str) {
        this.nalUnits = list;
        this.nalLengthSize = i;
        this.width = i2;
        this.height = i3;
        this.cropLeft = i4;
        this.cropRight = i5;
        this.cropTop = i6;
        this.pixelAspectRatio = f;
        this.codecs = str;
    }

    public static HevcDecoderConfig parse(ParsableByteArray reader) throws ParserException {
        try {
            // Skips the 21 bytes ahead of the length-size byte. Only that byte's low two bits are
            // kept, so the stored NAL length size ranges from 1 to 4.
            reader.skipBytes(21);
            int lengthSizeMinusOne = reader.readUnsignedByte() & 3;
            int arrayCount = reader.readUnsignedByte();
            // Saves the start of the arrays so the second pass can rewind here after the sizing
            // pass.
            int i = reader.position;
            int i2 = 0;
            for (int i3 = 0; i3 < arrayCount; i3++) {
                // The sizing pass does not need the per-array type byte, so it is skipped.
                reader.skipBytes(1);
                int unitCount = reader.readUnsignedShort();
                for (int i4 = 0; i4 < unitCount; i4++) {
                    int unitLength = reader.readUnsignedShort();
                    // Each unit needs its length plus four start-code bytes; e.g. two units of 10
                    // and 20 bytes need 38 bytes.
                    i2 += unitLength + 4;
                    reader.skipBytes(unitLength);
                }
            }
            reader.setPosition(i);
            byte[] buffer = new byte[i2];
            // Width, height and crops default to -1 and aspect ratio to 1.0 if no array of type 33
            // is present; codecs then stays null.
            int i5 = -1;
            int i6 = 0;
            int i7 = 0;
            int i8 = -1;
            int i9 = -1;
            int i10 = -1;
            int i11 = -1;
            float f = 1.0f;
            String codecs = null;
            while (i7 < arrayCount) {
                // The low six bits of the array's first byte give the NAL unit type.
                int nalType = reader.readUnsignedByte() & 63;
                int nalCount = reader.readUnsignedShort();
                int i12 = 0;
                while (i12 < nalCount) {
                    int nalLength = reader.readUnsignedShort();
                    System.arraycopy(NalUnits.NAL_START_CODE, 0, buffer, i6, 4);
                    int length = i6 + 4;
                    // Copies the unit bytes straight from the reader's backing array at its
                    // current position; the reader itself is advanced only at the end of the loop.
                    System.arraycopy(reader.data, reader.position, buffer, length, nalLength);
                    // Only the first unit of a type-33 array is parsed; later units are just
                    // copied. If several such arrays exist, the last one's values win.
                    if (nalType == 33 && i12 == 0) {
                        // Parses inside the copied buffer, from just after the start code to the
                        // unit's end.
                        NalUnits.SpsInfo spsInfo = NalUnits.parseSps(buffer, length, length + nalLength);
                        // Width and height are stored as parsed from the SPS.
                        int i13 = spsInfo.width;
                        int i14 = spsInfo.height;
                        i8 = spsInfo.cropLeft;
                        i10 = spsInfo.cropRight;
                        i11 = spsInfo.cropTop;
                        f = spsInfo.pixelAspectRatio;
                        int i15 = spsInfo.generalProfileSpace;
                        int i16 = spsInfo.profileIdc;
                        codecs = CodecUtils.buildHvcCodec(spsInfo.compatibilityFlags, i15, i16, spsInfo.levelIdc, spsInfo.constraintFlags, spsInfo.tierFlag);
                        i9 = i13;
                        i5 = i14;
                    }
                    i6 = length + nalLength;
                    reader.skipBytes(nalLength);
                    i12++;
                }
                i7++;
            }
            // The list is empty when the arrays held no units. Otherwise it holds the single
            // concatenated buffer.
            return new HevcDecoderConfig(i2 == 0 ? Collections.emptyList() : Collections.singletonList(buffer), lengthSizeMinusOne + 1, i9, i5, i8, i10, i11, f, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
        }
    }
}
