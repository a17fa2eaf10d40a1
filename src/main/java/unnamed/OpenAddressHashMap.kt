/*
 * An open-addressing table from keys to Int values that keeps one control byte per slot, packed
 * eight to a Long, and scans eight slots at once with bit arithmetic. A scrambled hash is split
 * into a probe start (upper bits) and a 7-bit tag. findSlot compares the tag against a group of
 * control bytes, confirms with key equality and, on a miss, claims a free slot, rebuilding the
 * table through rehash once growthLeft is used up. Control bytes below 0x80 mark full slots, 128
 * marks a never-used slot, 254 an erased one, and 0xFF sits at index mask as an end marker.
 */
package unnamed

import kotlin.math.max

class OpenAddressHashMap<K> : OpenAddressTable<K> {
    /**
     * Count of never-used (128) slots that may still be claimed before a rehash; reusing an erased
     * slot does not spend it.
     */
    var growthLeft = 0

    constructor() : this(6)
    constructor(capacity: Int) {
        require(capacity >= 0) { "Capacity must be a positive value." }
        val tableCapacity = HashMath.tableSizeFor(capacity)
        allocate(tableCapacity)
    }

    /**
     * Returns the slot holding [key], or the inverted index of the slot the key was inserted into.
     */
    fun findSlot(key: K?): Int {
        // A null key hashes as 0; the multiply and the xor with the upper shift mix the bits
        // before the hash is split into probe start and tag.
        val hashCode = (key?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        val h1 = hash ushr 7          // H1 (hash)
        val tag = hash and 0x7F       // H2 (tag)
        val probeMask = mask
        var index = h1 and probeMask
        var probeOffset = 0
        var slot: Long
        while (true) {
            // Loads the eight control bytes that start at index, even when they straddle two
            // Longs. For index 10 the shift is 16: bytes 10–15 come from word 1 and bytes 16–17
            // from word 2 shifted left by 48. The sign-derived mask is zero when the shift is 0,
            // which drops the second word because shl 64 would act as shl 0.
            slot = control[index shr 3] ushr ((index and 7) shl 3)
            slot = slot or (control[(index shr 3) + 1] shl (64 - ((index and 7) shl 3)) and (-((index and 7) shl 3).toLong() shr 63))
            // XOR with the tag repeated in every byte turns matching bytes into zero bytes. The
            // zero-byte test then flags them in each byte's high bit, and it can give false
            // positives, so each candidate is confirmed against keys.
            val removed = slot xor (tag * 72340172838076673L)
            var matches = (removed.inv() and (removed - 72340172838076673L)) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val position = (index + (java.lang.Long.numberOfTrailingZeros(matches) shr 3)) and probeMask
                if (keys[position] == key) return position // found target, returning index
                matches = matches and (matches - 1) // consume least-significant bit
            }
            // Flags bytes with bit 7 set and bit 1 clear, which matches 128 but not 254 or 0xFF,
            // so probing continues past erased slots and stops only at a group holding a
            // never-used slot.
            if (((slot.inv() shl 6) and slot and -0x7f7f7f7f7f7f7f80L) != 0L) break
            probeOffset += 8
            // The offset grows by 8 on each step (8, 16, 24…), so successive groups are visited at
            // triangular distances wrapped by the mask.
            index = (index + probeOffset) and probeMask // quadratic probing
        }
        // Search for an empty slot starting from the H1 position
        index = findEmptySlot(h1)
        // Rebuilds only when no growth is left and the chosen slot is not an erased one, then
        // searches again in the new layout.
        if (growthLeft == 0 && ((control[index shr 3] shr ((index and 7) shl 3)) and 0xFFL) != 254L) {
            if (mask > 8) {
                if (java.lang.Long.compareUnsigned(size * 32L, mask * 25L) <= 0) {
                    rehash(HashMath.nextCapacity(mask))
                } else {
                    rehash(HashMath.nextCapacity(mask))
                }
            } else {
                rehash(HashMath.nextCapacity(mask))
            }
            index = findEmptySlot(h1)
        }
        // The new key is counted here; growthLeft falls only when the claimed slot was never used
        // (128).
        size++
        growthLeft -= if (((control[index shr 3] shr ((index and 7) shl 3)) and 0xFFL) == 128L) 1 else 0
        // Writes the tag and mirrors it at ((index-7)&mask)+7. With mask 15 and index 3 that is
        // 12+7 = 19, the copy past the end marker; for index 10 it is 3+7 = 10, the same byte.
        control[index shr 3] =
            control[index shr 3] and (0xFFL shl ((index and 7) shl 3)).inv() or (tag.toLong() shl ((index and 7) shl 3))
        // Mirror the control byte into the cloned tail group
        control[(((index - 7) and mask) + (mask and 7)) shr 3] =
            control[(((index - 7) and mask) + (mask and 7)) shr 3] and
                    (0xFFL shl (((((index - 7) and mask) + (mask and 7)) and 7) shl 3)).inv() or
                    (tag.toLong() shl (((((index - 7) and mask) + (mask and 7)) and 7) shl 3))
        // The inverted index is negative, so callers can tell a newly claimed slot from an
        // existing key's position.
        return index.inv()
    }

    fun allocate(capacity: Int) {
        val kMinCapacity = 7
        // Rounds up to all-ones below the top bit, with a floor of 7: capacity 10 gives 15,
        // capacity 3 gives 7, and capacity 0 gives 0.
        val tableSize = if (capacity > 0) max(kMinCapacity, -1 ushr java.lang.Integer.numberOfLeadingZeros(capacity)) else 0
        mask = tableSize
        val totalSlots = mask
        control = if (totalSlots == 0) HashMath.EMPTY_CONTROL else LongArray((totalSlots + 15 and 7.inv()) shr 3).also { ArrayUtils.fill(it) }
        // Places the 0xFF end marker at index mask.
        control[(mask shr 3)] = control[(mask shr 3)] and (0xFFL shl ((mask and 7) shl 3)).inv() or (0xFFL shl ((mask and 7) shl 3))
        // size is subtracted because rehash calls this with the old entries still counted.
        growthLeft = HashMath.growthLeftFor(mask) - size
        keys = arrayOfNulls(mask)
        values = IntArray(mask)
    }

    fun insertEntry(value: Int, key: K?) {
        var index = findSlot(key)
        // findSlot has already written the tag and counted the key; this only stores key and
        // value.
        if(index < 0) index = index.inv()
        keys[index] = key
        values[index] = value
    }

    fun rehash(capacity: Int) {
        val oldControl = control
        val oldValues = keys
        val oldData = values
        val oldMask = mask
        allocate(capacity)
        val newValues = keys
        val newData = values
        // Walks the old slots and reinserts every full one (control byte below 0x80) into the
        // first free slot of the new table. It skips equality checks because keys are already
        // unique, and size is left unchanged.
        for (i in 0 until oldMask) {
            if (((oldControl[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 0x80L) {
                val key = oldValues[i]
                val hashCode = (key?.hashCode() ?: 0) * -862048943
                val hash = hashCode xor (hashCode shl 16)
                val index = findEmptySlot((hash ushr 7))
                val tag = hash and 0x7F
                control[index shr 3] =
                    control[index shr 3] and (0xFFL shl ((index and 7) shl 3)).inv() or (tag.toLong() shl ((index and 7) shl 3))
                control[(((index - 7) and mask) + (mask and 7)) shr 3] =
                    control[(((index - 7) and mask) + (mask and 7)) shr 3] and
                            (0xFFL shl (((((index - 7) and mask) + (mask and 7)) and 7) shl 3)).inv() or
                            (tag.toLong() shl (((((index - 7) and mask) + (mask and 7)) and 7) shl 3))
                newValues[index] = key
                newData[index] = oldData[i]
            }
        }
    }

    /**
     * Marks the slot erased (254) rather than never-used, so probe chains that ran through it keep
     * reaching later keys. growthLeft is not restored and the value stays in place.
     */
    fun eraseSlot(index: Int) {
        --size
        control[index shr 3] =
            control[index shr 3] and (0xFFL shl ((index and 7) shl 3)).inv() or (254L shl ((index and 7) shl 3))
        control[(((index - 7) and mask) + (mask and 7)) shr 3] =
            control[(((index - 7) and mask) + (mask and 7)) shr 3] and
                    (0xFFL shl (((((index - 7) and mask) + (mask and 7)) and 7) shl 3)).inv() or
                    (254L shl (((((index - 7) and mask) + (mask and 7)) and 7) shl 3))
        keys[index] = null
    }

    /**
     * Flags bytes with bit 7 set and bit 0 clear, which are 128 and 254. It returns the first such
     * slot in the first group that has one, so both never-used and erased slots can be returned.
     */
    fun findEmptySlot(h1: Int): Int {
        var probeOffset = 0
        var slot = h1 and mask
        while (true) {
            val value = control[slot shr 3] ushr ((slot and 7) shl 3)
            val thisslot =
                value or (control[(slot shr 3) + 1] shl (64 - ((slot and 7) shl 3)) and (-((slot and 7) shl 3).toLong() shr 63))
            val zeros = thisslot and (thisslot shl 7).inv() and -0x7f7f7f7f7f7f7f80L
            if (zeros != 0L) {
                return (slot + (java.lang.Long.numberOfTrailingZeros(zeros) shr 3)) and mask
            }
            probeOffset += 8
            slot = (slot + probeOffset) and mask
        }
    }
}
