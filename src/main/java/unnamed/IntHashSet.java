/*
 * Open-addressing set of ints that keeps one metadata byte per slot, packed eight to a long. A
 * byte below 128 holds the low 7 hash bits of a stored key, 0xfe marks a removed slot and 0xff at
 * index capacity marks the end. Bytes for the first slots are repeated after the end marker, so an
 * eight-byte scan near the end sees the wrap. growthLeft limits how many empty slots may be filled
 * before add rebuilds the table through rehash.
 */
package unnamed;

/**
 * Set of <strong>int</strong>s.
 *
 */
public final class IntHashSet extends AbstractHashSet {

    /**
     * Only filling an empty slot lowers it; reusing a removed slot and calling removeSlot leave it
     * unchanged.
     */
    public int growthLeft;

    public IntHashSet(int size) {
        if (size < 0) {
            throw new IllegalArgumentException("Capacity must be a positive value.".toString());
        }
        allocate(HashMath.capacityForSize(size));
    }

    public IntHashSet(Object o) {
        this(6);
    }

    public final void allocate(int mask) {
        // capacity acts as a mask (hash & capacity); a positive request is normalized and raised
        // to at least 7.
        capacity = mask > 0 ? Math.max(7, HashMath.normalizeCapacity(mask)) : 0;
        if (capacity == 0) {
            metadata = HashMath.EMPTY_METADATA;
        } else {
            // Bytes for the slots, the end marker and the mirror, rounded to whole longs: capacity
            // 7 gives (7 + 15) & ~7 = 16 bytes, two longs.
            metadata = new long[((capacity + 15) & ~7) >> 3];
            ArrayUtils.fillEmpty(metadata);
        }
        metadata[capacity >> 3] = metadata[capacity >> 3] & ~(0xffL << ((capacity & 7) << 3))
                | (0xffL << ((capacity & 7) << 3));
        // Subtracts the current size because rehash calls this while the old keys still count in
        // size.
        growthLeft = HashMath.maxSizeForCapacity(capacity) - size;
        elements = new int[capacity];
    }

    public final void removeSlot(int index) {
        size--;
        // Marked as removed (0xfe) rather than empty, so scans for other keys do not stop here.
        metadata[index >> 3] = metadata[index >> 3] & ~(0xffL << ((index & 7) << 3))
                | (0xfeL << ((index & 7) << 3));

        // Mirror byte: with capacity 7, slot 0 maps to ((0 - 7) & 7) + 7 = 8, just past the end
        // marker.
        int deleted = ((index - 7) & capacity) + (capacity & 7);
        metadata[deleted >> 3] = metadata[deleted >> 3] & ~(0xffL << ((deleted & 7) << 3))
                | (0xfeL << ((deleted & 7) << 3));
    }

    public final void clear() {
        size = 0;
        if (metadata != HashMath.EMPTY_METADATA) {
            ArrayUtils.fillEmpty(metadata);
            metadata[capacity >> 3] = metadata[capacity >> 3] & ~(0xffL << ((capacity & 7) << 3))
                    | (0xffL << ((capacity & 7) << 3));
        }
        growthLeft = HashMath.maxSizeForCapacity(capacity) - size;
    }

    public final void rehash(int at) {
        long[] meta = metadata;

        int[] keys = elements;

        int oldCapacity = capacity;

        allocate(at);

        int[] newKeys = elements;

        for (int i = 0; i < oldCapacity; i++) {
            if (((meta[i >> 3] >> ((i & 7) << 3)) & 0xff) < 128) {
                int k = keys[i];
                int hash1 = Integer.hashCode(k) * 0xcc9e2d51;
                int hash2 = hash1 ^ (hash1 << 16);

                int newSlot = findInsertSlot(hash2 >>> 7);

                long hi = hash2 & 0x7f;

                metadata[newSlot >> 3] = (metadata[newSlot >> 3] & ~(0xffL << ((newSlot & 7) << 3))) |
                        (hi << ((newSlot & 7) << 3));

                int index = ((newSlot - 7) & capacity) + (capacity & 7);
                metadata[index >> 3] = (metadata[index >> 3] & ~(0xffL << ((index & 7) << 3))) |
                        (hi << ((index & 7) << 3));

                newKeys[newSlot] = k;
            }
        }
    }

    public final boolean add(int k) {

        boolean res = false;

        int currentSize = size;

        int hash1 = Integer.hashCode(k) * 0xcc9e2d51;

        int hash2 = hash1 ^ (hash1 << 16);

        int hash = hash2 >>> 7;

        int capacity = this.capacity;

        int index = hash & capacity;

        long hi = hash2 & 0x7f;

        for (int probeCount = 0; ; ) {
            long slotOffset = index >> 3;
            int slotShift = (index & 7) << 3;

            // Reads eight bytes from any position by joining two longs; the mask drops the second
            // long when slotShift is 0, where a 64-bit shift would leave it unchanged.
            long slotGroup = (metadata[(int) slotOffset] >>> slotShift) |
                    ((metadata[(int) slotOffset + 1] << (64 - slotShift)) & (-(long) slotShift >> 63));
            long slotMask = slotGroup ^ (hi * 0x0101010101010101L);
            // Sets the top bit of each byte equal to the 7-bit tag; hits are confirmed against
            // elements, so a spurious bit costs only one compare.
            long target = (slotMask - 0x0101010101010101L) & ~slotMask & 0x8080808080808080L;

            for (; target != 0; target &= target - 1) {
                long numberOfTrailingZeros = target != 0 ? (Long.numberOfTrailingZeros(target) >> 3)
                        : 8;
                int i = (index + (int) numberOfTrailingZeros) & capacity;

                if (elements[i] == k) {
                    return false;
                }
            }

            // Stops once the group holds an empty byte (top bit set, bit 1 clear), a test that
            // 0xfe and 0xff both fail.
            if ((slotGroup & ~(slotGroup << 6) & 0x8080808080808080L) != 0) {
                break;
            }
            probeCount += 8;
            // Steps grow by 8 each time, giving offsets 8, 24 and 48 from the start, all wrapped
            // by the mask.
            index = (index + probeCount) & capacity;
        }

        int insertSlot = findInsertSlot(hash);

        // With no growth left and an empty target slot, the table is rebuilt at the next capacity
        // and the slot is found again; a removed slot is reused without growing.
        if (growthLeft == 0 &&
                ((metadata[(int) (insertSlot >> 3)] >> ((insertSlot & 7) << 3)) & 0xff) != 0xfe) {
            if ((this.capacity > 8) && Long.compareUnsigned(size * 32L, ((long) (this.capacity) * 25L)) <= 0) {
                rehash(HashMath.nextCapacity(this.capacity));
            } else {
                rehash(HashMath.nextCapacity(this.capacity));
            }
            insertSlot = findInsertSlot(hash);
        }
        size++;
        growthLeft -= ((metadata[(insertSlot >> 3)] >> ((insertSlot & 7) << 3)) & 0xff) == 0x80 ? 1
                : 0;

        metadata[insertSlot >> 3] = (metadata[insertSlot >> 3] & ~(0xffL << ((insertSlot & 7) << 3))) |
                (hi << ((insertSlot & 7) << 3));

        int index2 = ((insertSlot - 7) & this.capacity) + (this.capacity & 7);
        metadata[index2 >> 3] = (metadata[index2 >> 3] & ~(0xffL << ((index2 & 7) << 3))) |
                (hi << ((index2 & 7) << 3));

        elements[insertSlot] = k;
        res = size != currentSize;

        return res;
    }

    public final int findInsertSlot(int hash) {
        int capacity = this.capacity;

        int index = hash & capacity;

        for (int probeCount = 0; ; ) {
            long slotOffset = index >> 3;
            int slotShift = (index & 7) << 3;

            long slotGroup = (metadata[(int) slotOffset] >>> slotShift) |
                    ((metadata[(int) slotOffset + 1] << (64 - slotShift)) & (-(long) slotShift >> 63));
            // Top bit set and bit 0 clear accepts empty 0x80 and removed 0xfe bytes, never tags or
            // the 0xff end marker.
            long target = slotGroup & ~(slotGroup << 7) & 0x8080808080808080L;

            if (target == 0) {
                probeCount += 8;
                index = (index + probeCount) & capacity;
                continue;
            }

            long numberOfTrailingZeros = target != 0 ? (Long.numberOfTrailingZeros(target) >> 3)
                    : 8;
            index = (index + (int) numberOfTrailingZeros) & capacity;
            break;
        }

        return index;
    }
}
