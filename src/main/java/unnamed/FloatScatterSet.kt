/*
 * Read-only float set stored as an open-addressing hash table. metadata packs one control byte per
 * slot, eight to a long, and values holds the element for the same slot index. equals, hashCode,
 * elementCount and toString all walk the groups the same way and skip groups with no full slot.
 * equals also probes the other set's table for each element it finds, using capacity as the index
 * mask.
 */
package unnamed

public sealed class FloatScatterSet {
    // Used as the probe mask when searching the metadata groups
    @PublishedApi
    @JvmField
    internal var capacity: Int = 0

    @PublishedApi
    @JvmField
    internal var metadata: LongArray = EmptyLongArray

    /**
     * The element for byte slot of metadata[g] lives at values[g * 8 + slot].
     */
    @PublishedApi
    @JvmField
    internal var values: FloatArray = EmptyFloatArray

    // Each metadata long holds eight slot bytes; a byte below 0x80 marks a full slot.
    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is FloatScatterSet) {
            return false
        }
        // Because the counts match, finding every element of this set in other is enough for
        // equality.
        if (other.elementCount() != elementCount()) {
            return false
        }
        val values = values
        val metadata = metadata
        // The final long of metadata is never scanned as slots, so lastIndex is size - 2; a
        // metadata array shorter than two longs visits nothing.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var slots = metadata[groupIndex]
                // Skips a group only when every byte has its top bit set and its lowest bit clear;
                // any full slot, whose top bit is clear, forces the scan.
                if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 8 for every group before lastIndex and 7 for the last one. With
                    // lastIndex 3, group 2 gives inv(-1) = 0, ushr 31 = 0, so 8; group 3 gives
                    // inv(0) = -1, ushr 31 = 1, so 7.
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 0x80L) {
                            val element = values[(groupIndex shl 3) + slot]
                            // The low seven bits of the mixed hash are matched against control
                            // bytes; the higher bits, masked by capacity, give the first probe
                            // slot.
                            val hash = element.hashCode() * -862048943
                            val mixed = hash xor (hash shl 16)
                            val hashLow = mixed and 0x7f
                            val mask = other.capacity
                            var probeOffset = (mixed ushr 7) and mask
                            var probeIndex = 0
                            var foundIndex = -1
                            probing@ while (true) {
                                val otherMetadata = other.metadata
                                val groupStart = probeOffset shr 3
                                val shift = (probeOffset and 7) shl 3
                                // Reads the eight control bytes starting at probeOffset across two
                                // longs. When shift is 0, a shl by 64 acts as shl 0 in Kotlin, so
                                // the sign mask (0 here, -1 for shifts 8 to 56) drops the second
                                // long.
                                val group = (otherMetadata[groupStart] ushr shift) or
                                    ((otherMetadata[groupStart + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
                                val candidates = hashLow * 0x0101010101010101L xor group
                                // Sets the top bit of each zero byte of candidates, that is, each
                                // control byte equal to hashLow; the value comparison below
                                // confirms each hit.
                                var matches = (candidates - 0x0101010101010101L) and candidates.inv() and -0x7f7f7f7f7f7f7f80L
                                while (matches != 0L) {
                                    // Trailing zeros divided by 8 give the byte position in the
                                    // window: 16 trailing zeros means the slot two past
                                    // probeOffset.
                                    val index = (probeOffset + (matches.countTrailingZeroBits() shr 3)) and mask
                                    if (other.values[index] == element) {
                                        foundIndex = index
                                        break@probing
                                    }
                                    matches = matches and (matches - 1L)
                                }
                                // An empty slot in the group ends the probe
                                if ((group.inv() shl 6 and group and -0x7f7f7f7f7f7f7f80L) != 0L) {
                                    break
                                }
                                // Probe steps grow by 8 each round: with mask 31 and start 5, the
                                // windows begin at 5, 13, 29, then 21.
                                probeIndex += 8
                                probeOffset = (probeOffset + probeIndex) and mask
                            }
                            if (foundIndex < 0) {
                                return false
                            }
                        }
                        slots = slots shr 8
                    }
                    // Only the last group scans fewer than 8 slots, so this ends the walk after
                    // it.
                    if (slotCount != 8) {
                        return true
                    }
                }
                if (groupIndex == lastIndex) {
                    return true
                }
                groupIndex++
            }
        }
        return true
    }

    final override fun hashCode(): Int {
        val values = values
        val metadata = metadata
        val lastIndex = metadata.size - 2
        var hash = 0
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var slots = metadata[groupIndex]
                if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 0x80L) {
                            // A plain sum, so the hash ignores slot order and equal sets with
                            // different layouts hash alike.
                            hash += values[(groupIndex shl 3) + slot].hashCode()
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        return hash
                    }
                }
                if (groupIndex == lastIndex) {
                    return hash
                }
                groupIndex++
            }
        }
        return hash
    }

    private fun elementCount(): Int {
        val metadata = metadata
        val lastIndex = metadata.size - 2
        var count = 0
        // A lastIndex below 0, as with an empty metadata array, gives an empty range and a count
        // of 0.
        for (groupIndex in 0..lastIndex) {
            var slots = metadata[groupIndex]
            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
            for (slot in 0 until slotCount) {
                if ((slots and 0xffL) < 0x80L) {
                    count++
                }
                slots = slots shr 8
            }
        }
        return count
    }

    final override fun toString(): String = buildString {
        append("[")
        val values = values
        val metadata = metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            var count = 0
            while (true) {
                var slots = metadata[groupIndex]
                if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 0x80L) {
                            val element = values[(groupIndex shl 3) + slot]
                            if (count == -1) {
                                append("...")
                                return@buildString
                            }
                            if (count != 0) {
                                append(", ")
                            }
                            // Elements appear in slot order; a set of 1 and 2.5 prints as [1.0,
                            // 2.5] or [2.5, 1.0].
                            append(element)
                            count++
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (groupIndex == lastIndex) {
                    break
                }
                groupIndex++
            }
        }
        append("]")
    }
}
