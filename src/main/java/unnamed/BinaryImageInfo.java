/*
 * Immutable value holding a binary image's base address, size, name and optional uuid, read
 * through the getters of the BinaryImage type it extends. equals compares against any BinaryImage
 * through its getters, so it can match other implementations holding the same four values.
 * hashCode mixes the same four fields, which keeps it consistent with equals.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class BinaryImageInfo extends CrashReport.Session.Event.Application.Execution.BinaryImage {

    public final long baseAddress;

    public final long size;

    public final String name;

    public final String uuid;

    public BinaryImageInfo(long baseAddress, String name,
                           String uuid, long size) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @NonNull
    @Override
    public final long getBaseAddress() {
        return baseAddress;
    }

    @Override
    public final long getSize() {
        return size;
    }

    @NonNull
    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getUuid() {
        return uuid;
    }

    @Override
    public final String toString() {
        return "BinaryImage{" +
                "baseAddress=" + baseAddress +
                ", size=" + size +
                ", name=" + name +
                ", uuid=" + uuid +
                "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CrashReport.Session.Event.Application.Execution.BinaryImage) {
            CrashReport.Session.Event.Application.Execution.BinaryImage that = (CrashReport.Session.Event.Application.Execution.BinaryImage) o;
            // name is dereferenced directly, while uuid may be null on either side and then
            // matches only another null uuid.
            return (this.baseAddress == that.getBaseAddress()) &&
                    (this.size == that.getSize()) &&
                    (this.name.equals(that.getName())) &&
                    (this.uuid == null ? that.getUuid() == null : this.uuid.equals(that.getUuid()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Each long is folded to 32 bits by XORing its high and low halves, and the compound
        // assignment narrows the result into the int accumulator before the next multiply by
        // 1000003.
        h$ ^= (baseAddress >>> 32) ^ baseAddress;
        h$ *= 1000003;
        h$ ^= (size >>> 32) ^ size;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= (uuid == null) ? 0 : uuid.hashCode();
        return h$;
    }
}
