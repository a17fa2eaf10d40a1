/*
 * Parses Vorbis comment data. parseCommentHeader reads a comment header into raw KEY=value
 * strings, optionally after checkHeader confirms the packet type and signature.
 * parseVorbisComments turns such strings into metadata entries and decodes embedded pictures.
 * checkHeader either throws ParserException or returns false, depending on its third argument.
 * bitLength and the nested holders are standalone helpers.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.ParserException;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class VorbisUtil {
    /**
     * Returns null rather than an empty MetadataEntries when no comment yields an entry.
     */
    public static MetadataEntries parseVorbisComments(List<String> comments) {
        ArrayList result = new ArrayList();
        int index = 0;
        while (index < comments.size()) {
            String comment = (String)comments.get(index);
            int sdkInt = MediaUtil.sdkInt;
            int limit = 2;
            // Limit 2 splits only at the first '=', so "TITLE=a=b" gives key TITLE and value
            // "a=b". A string with no '=' yields one part and is logged and skipped.
            String[] parts = comment.split("=", limit);
            if (parts.length != limit) {
                LogHelper.warn("VorbisUtil", "Failed to parse Vorbis comment: ".concat(comment));
            } else if (parts[0].equals("METADATA_BLOCK_PICTURE")) {
                try {
                    byte[] pictureBytes = Base64.decode(parts[1], 0);
                    ParsableByteArray reader = new ParsableByteArray(pictureBytes);
                    PictureFrame pictureFrame = PictureFrame.fromPictureBlock(reader);
                    result.add(pictureFrame);
                } catch (RuntimeException error) {
                    LogHelper.warnWithThrowable("VorbisUtil", "Failed to parse vorbis picture", error);
                }
            } else {
                // Every other key/value pair becomes a SavedState entry, in the order the comments
                // appear.
                SavedState comment2 = new SavedState(parts[0], parts[1]);
                result.add(comment2);
            }
            index += 1;
        }
        if (result.isEmpty()) {
            return null;
        }
        return new MetadataEntries(result);
    }

    /**
     * Counts the bits needed to hold a positive value: 5 (binary 101) gives 3 and 8 gives 4. Zero
     * and every negative input give 0, because the loop needs i2 > 0.
     */
    public static int bitLength(int i2) {
        int result = 0;
        while (i2 > 0) {
            result++;
            i2 >>>= 1;
        }
        return result;
    }

    /**
     * Needs 7 bytes: one type byte and six signature bytes. When z2 is true each failure returns
     * false; when it is false each failure throws. On failure the reader may already have moved
     * past some bytes.
     */
    public static boolean checkHeader(int type, ParsableByteArray reader, boolean z2) throws ParserException {
        if (reader.bytesLeft() < 7) {
            if (!z2) {
                throw ParserException.createForMalformedContainer("too short header: " + reader.bytesLeft(), (Throwable) null);
            }
            return false;
        }
        if (reader.readUnsignedByte() != type) {
            if (!z2) {
                throw ParserException.createForMalformedContainer("expected header type " + Integer.toHexString(type), (Throwable) null);
            }
            return false;
        }
        // The six bytes must match in order the sequence the error message calls 'vorbis'; &&
        // stops reading at the first mismatch.
        if (reader.readUnsignedByte() == 118 && reader.readUnsignedByte() == 111 && reader.readUnsignedByte() == 114 && reader.readUnsignedByte() == 98 && reader.readUnsignedByte() == 105 && reader.readUnsignedByte() == 115) {
            return true;
        }
        if (!z2) {
            throw ParserException.createForMalformedContainer("expected characters 'vorbis'", (Throwable) null);
        }
        return false;
    }

    public static Comments parseCommentHeader(
            ParsableByteArray reader,
            boolean checkHeaderType,
            boolean readFramingBit)
            throws ParserException {
        // Passing false makes a wrong header throw, so the ignored return value is never false
        // here.
        if (checkHeaderType) {
            VorbisUtil.checkHeader(
                    3,
                    reader,
                    false);
        }
        // Lengths are unsigned 32-bit values narrowed to int before use.
        int vendorLength = (int) reader.readUnsignedIntLE();
        Charset vendorCharset = Charsets2.UTF_8;
        String vendorString = reader.readString(vendorLength, vendorCharset);
        long commentCount = reader.readUnsignedIntLE();
        // Each comment needs at least a 4-byte length field, so a count above bytesLeft/4 cannot
        // fit; for example, 20 bytes left allows at most 5. The check runs before the array is
        // sized from the count.
        if (commentCount > reader.bytesLeft() / 4) {
            throw ParserException.createForMalformedContainer("invalid comment count: " + commentCount, (Throwable) null);
        }
        String[] comments = new String[(int) commentCount];
        for (int i2 = 0; i2 < commentCount; i2++) {
            int commentLength = (int) reader.readUnsignedIntLE();
            Charset commentCharset = Charsets2.UTF_8;
            comments[i2] = (String) reader.readString(commentLength, commentCharset);
        }
        // When requested, the low bit of one trailing byte must be set, or ParserException is
        // thrown.
        if (readFramingBit && (reader.readUnsignedByte() & 1) == 0) {
            throw ParserException.createForMalformedContainer("framing bit expected to be set", (Throwable) null);
        }
        return new Comments(comments);
    }

    public static final class FramingBit {
        public final boolean set;

        public FramingBit(boolean set) {
            this.set = set;
        }
    }

    public static final class Identification {
        public final int version;
        public final int channels;
        public final int sampleRate;
        public final int bitrateMaximum;
        public final int bitrateNominal;
        public final int bitrateMinimum;
        public final byte[] data;

        public Identification(
                int version,
                int channels,
                int sampleRate,
                int bitrateMaximum,
                int bitrateNominal,
                int bitrateMinimum,
                byte[] data) {
            this.version = version;
            this.channels = channels;
            this.sampleRate = sampleRate;
            this.bitrateMaximum = bitrateMaximum;
            this.bitrateNominal = bitrateNominal;
            this.bitrateMinimum = bitrateMinimum;
            this.data = data;
        }
    }

    public static final class Comments {
        public final String[] comments;

        public Comments(String[] comments) {
            this.comments = comments;
        }
    }
}
