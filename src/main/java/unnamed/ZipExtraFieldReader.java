/*
 * Handles one ZIP extra field per call, given its header id and data length, reading from a shared
 * ByteSource and writing into holders owned by the caller. Id 1 is the zip64 record: it may appear
 * once per entry and must be at least minZip64Length bytes long, and it replaces size and offset
 * fields that hold the 32-bit marker with 8-byte values. Id 10 is the NTFS record: after 4 leading
 * bytes, its body is walked as nested records by ZipEntryReader.readExtra, and NtfsTimestampReader
 * fills the three time boxes. Any other id does nothing here. Failures surface as IOException,
 * which is rethrown unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZipExtraFieldReader extends Lambda implements Function2 {
    public final ByteSource source;
    public final BooleanHolder2 entry;
    public final SerializableLong uncompressedSize;
    public final SerializableLong compressedSize;
    public final SerializableLong localHeaderOffset;
    public final ValueBox<Long> ntfsAccessTime;
    public final ValueBox<Long> ntfsModifiedTime;
    public final ValueBox<Long> ntfsCreateTime;
    public final long minZip64Length;

    public ZipExtraFieldReader(BooleanHolder2 booleanHolder2, long j, SerializableLong serializableLong, ByteSourceImpl sourceImpl, SerializableLong serializableLong2, SerializableLong serializableLong3, ValueBox valueBox, ValueBox valueBox2, ValueBox valueBox3) {
        super(2);
        this.source = sourceImpl;
        this.entry = booleanHolder2;
        this.uncompressedSize = serializableLong;
        this.compressedSize = serializableLong2;
        this.localHeaderOffset = serializableLong3;
        this.ntfsAccessTime = valueBox;
        this.ntfsModifiedTime = valueBox2;
        this.ntfsCreateTime = valueBox3;
        this.minZip64Length = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        try {
            ByteSource byteSource = this.source;
            int intValue = ((Number) obj).intValue();
            long longValue = ((Number) obj2).longValue();
            if (intValue == 1) {
                BooleanHolder2 booleanHolder2 = this.entry;
                if (booleanHolder2.value) {
                    throw new IOException("bad zip: zip64 extra repeated");
                }
                // The flag is set before the length check, so even a zip64 record that is rejected
                // for being too short counts as seen for this entry.
                booleanHolder2.value = true;
                if (longValue < this.minZip64Length) {
                    throw new IOException("bad zip: zip64 extra too short");
                }
                SerializableLong serializableLong = this.uncompressedSize;
                long j = serializableLong.value;
                // 4294967295 is 0xFFFFFFFF, the all-ones value of a 32-bit ZIP field. For example,
                // an uncompressed size of 4294967295 is replaced by the next 8 bytes read
                // little-endian, and any other value is kept.
                serializableLong.value = j == 4294967295L ? byteSource.readLongLe() : j;
                SerializableLong serializableLong2 = this.compressedSize;
                long j2 = serializableLong2.value;
                // Compressed size and local header offset follow in that order, and each takes 8
                // bytes from the source only when its own marker is set. The read order must match
                // the order of the record's fields.
                serializableLong2.value = j2 == 4294967295L ? byteSource.readLongLe() : 0L;
                SerializableLong serializableLong3 = this.localHeaderOffset;
                long j3 = serializableLong3.value;
                serializableLong3.value = j3 == 4294967295L ? byteSource.readLongLe() : 0L;
            } else if (intValue == 10) {
                // The 4 bytes skipped next must exist; a shorter record is rejected before
                // anything is read.
                if (longValue < 4) {
                    throw new IOException("bad zip: NTFS extra too short");
                }
                byteSource.skip(4L);
                ValueBox<Long> valueBox = this.ntfsAccessTime;
                ValueBox<Long> valueBox2 = this.ntfsModifiedTime;
                ValueBox<Long> valueBox3 = this.ntfsCreateTime;
                // Only the remaining length minus 4 is handed on, so nested parsing stops at the
                // end of this field.
                ZipEntryReader.readExtra(byteSource, (int) (longValue - 4), new NtfsTimestampReader(valueBox, byteSource, valueBox2, valueBox3));
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Any Throwable, including the IOExceptions thrown above, leaves invoke unwrapped with
            // its original type.
            throw sneakyThrow(e);
        }
    }

    // Lets checked exceptions such as IOException pass through Function2.invoke.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
