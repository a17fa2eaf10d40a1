/*
 * Maps keys to long values in a table where each slot has a control byte, packed eight per Long in
 * control. A full slot's byte holds 7 hash bits; other values mark empty, deleted or the sentinel.
 * insertEntry probes eight-slot groups for a key match. Failing that, it claims the slot
 * findInsertSlot picks, growing through rehash when growthLeft reaches zero. initCapacity replaces
 * control, slots and values together. rehash calls it and then re-places every full slot.
 */
package unnamed

/**
 * Open-addressing table from keys to long values, using one control byte per slot.
 */
class OpenHashMap<K>(expected: Int) : ObjectLongTable<K>() {
    /**
     * Counts how many more empty slots can be filled before the table must grow.
     */
    var growthLeft = 0

    init {
        require(expected >= 0) { "Capacity must be a positive value." }
        initCapacity(HashMath.tableSize(expected))
    }

    fun initCapacity(maxFill: Int) {
        mask = if (maxFill > 0) {
            kotlin.math.max(7, HashMath.bitsFor(maxFill))
        } else {
            0
        }
        val newControl = if (mask == 0) {
            HashMath.EMPTY
        } else {
            // The control array covers mask slots plus the sentinel and the mirrored tail group.
            // For example, mask 7 gives ((7 + 15) and 7.inv()) shr 3 = 2 Longs.
            LongArray(((mask + 15) and 7.inv()) shr 3).apply { ArrayUtils.fillEmpty(this) }
        }
        control = newControl
        // sentinel control byte right after the last slot
        val block = mask shr 3
        // The sentinel byte sits at index mask. For mask 7 that is block 0, shift 56, the top byte
        // of the first Long.
        val sentinel = 255L shl ((mask and 7) shl 3)
        newControl[block] = newControl[block] and sentinel.inv() or sentinel
        // Existing entries are subtracted, so after a rehash growthLeft already reflects the
        // entries being moved.
        growthLeft = HashMath.growthLimit(mask) - size
        slots = arrayOfNulls<Any>(mask)
        values = LongArray(mask)
    }

    fun rehash(newN: Int) {
        val oldControl = control
        val oldSlots = slots
        val oldValues = values
        val oldMask = mask
        // initCapacity overwrites the arrays, so the old ones are captured first.
        initCapacity(newN)
        val newSlots = slots
        val newValues = values
        for (i in 0 until oldMask) {
            // Was FULL before resize
            if ((oldControl[i shr 3] shr ((i and 7) shl 3) and 0xFFL) < 0x80L) {
                val key = oldSlots[i]
                // A null key hashes as 0. Insertion uses the same mixing, so keys land where
                // lookups probe.
                val hashed = (key?.hashCode() ?: 0) * -862048943
                val h = hashed xor (hashed shl 16)
                val slot = findInsertSlot(h ushr 7)
                val h2 = (h and 0x7F).toLong()
                val newControl = control
                val block = slot shr 3
                val shift = (slot and 7) shl 3
                newControl[block] = newControl[block] and (255L shl shift).inv() or (h2 shl shift)
                // the control byte is mirrored into the cloned tail group
                val currentMask = mask
                // For slots below 7 this gives mask + 1 + slot, just past the sentinel; with mask
                // 15, slot 3 maps to 19. For higher slots it is the slot itself.
                val cloned = ((slot - 7) and currentMask) + (currentMask and 7)
                val clonedBlock = cloned shr 3
                val clonedShift = (cloned and 7) shl 3
                newControl[clonedBlock] = newControl[clonedBlock] and (255L shl clonedShift).inv() or (h2 shl clonedShift)
                newSlots[slot] = key
                newValues[slot] = oldValues[i]
            }
        }
    }

    fun insertEntry(value: Long, key: Any) {
        val hashed = key.hashCode() * -862048943
        val hash = hashed xor (hashed shl 16)
        val h1 = hash ushr 7
        val h2 = hash and 0x7F
        val probeMask = mask
        var seq = h1 and probeMask
        var step = 0
        while (true) {
            val metadata = control
            val block = seq shr 3
            val shift = (seq and 7) shl 3
            val low = metadata[block] ushr shift
            // the 8 control bytes starting at `seq`
            val group = ((metadata[block + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val h2Bits = h2.toLong()
            // bytes of the group equal to h2 (0x8080808080808080 as the high-bit mask)
            val id = group xor (h2Bits * 72340172838076673L)
            var mbs = id.inv() and (id - 72340172838076673L) and -0x7F7F7F7F7F7F7F80L
            while (true) {
                var index: Int
                if (mbs != 0L) {
                    // A byte match only means 7 hash bits agree, so each candidate slot is
                    // compared with the key and cleared from mbs if it differs.
                    index = (seq + (java.lang.Long.numberOfTrailingZeros(mbs) shr 3)) and probeMask
                    if (slots[index] != key) {
                        mbs = mbs and (mbs - 1L)
                        continue
                    }
                } else {
                    // no empty byte in this group: probe the next one
                    if ((group.inv() shl 6 and group and -0x7F7F7F7F7F7F7F80L) == 0L) {
                        step += 8
                        seq = (seq + step) and probeMask
                        break
                    }
                    var insertSlot = findInsertSlot(h1)
                    // no room left and the slot is not a deleted one: grow first
                    if (growthLeft == 0 && (control[insertSlot shr 3] shr ((insertSlot and 7) shl 3) and 0xFFL) != 254L) {
                        val currentMask = mask
                        if (currentMask > 8) {
                            if (java.lang.Long.compareUnsigned(size * 32L, currentMask * 25L) <= 0) {
                                rehash(HashMath.capacityFor(mask))
                            } else {
                                rehash(HashMath.capacityFor(mask))
                            }
                        } else {
                            rehash(HashMath.capacityFor(mask))
                        }
                        insertSlot = findInsertSlot(h1)
                    }
                    size++
                    val left = growthLeft
                    val newControl = control
                    val slotBlock = insertSlot shr 3
                    val slotWord = newControl[slotBlock]
                    val slotShift = (insertSlot and 7) shl 3
                    // only a previously empty slot uses up growth room
                    growthLeft = left - (if ((slotWord shr slotShift and 0xFFL) != 128L) 0 else 1)
                    newControl[slotBlock] = slotWord and (255L shl slotShift).inv() or (h2Bits shl slotShift)
                    val currentMask = mask
                    val cloned = ((insertSlot - 7) and currentMask) + (currentMask and 7)
                    val clonedBlock = cloned shr 3
                    val clonedShift = (cloned and 7) shl 3
                    newControl[clonedBlock] = (255L shl clonedShift).inv() and newControl[clonedBlock] or (h2Bits shl clonedShift)
                    index = insertSlot.inv()
                }
                // Both paths end with a non-negative index. For an existing key only the value
                // changes, and size stays the same.
                if (index < 0) {
                    index = index.inv()
                }
                slots[index] = key
                values[index] = value
                return
            }
        }
    }

    /**
     * Returns the first empty or deleted slot in probe order and skips the sentinel. It loops
     * until one is found, so the table must never be completely full.
     */
    fun findInsertSlot(hash: Int): Int {
        val probeMask = mask
        var seq = hash and probeMask
        var step = 0
        while (true) {
            val metadata = control
            val block = seq shr 3
            val shift = (seq and 7) shl 3
            val low = metadata[block] ushr shift
            val id = ((metadata[block + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            // empty or deleted bytes of the group
            val match = id and (id.inv() shl 7) and -0x7F7F7F7F7F7F7F80L
            if (match != 0L) {
                val firstMatch = java.lang.Long.numberOfTrailingZeros(match) shr 3
                return (seq + firstMatch) and probeMask
            }
            step += 8
            seq = (seq + step) and probeMask
        }
    }
}
