/*
 * Provides membership, equality, hashing and string output for a Long hash set over the storage
 * fields it exposes. The class only reads size, slots, metadata and mask and never writes them.
 * contains hashes the element, probes groups of metadata bytes for matching tags and confirms each
 * candidate against slots. equals, hashCode and toString walk metadata one long at a time and
 * visit filled slots in slot order. The Suppress annotation allows use of internal
 * androidx.collection constants.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.BitmaskLsb
import androidx.collection.BitmaskMsb
import androidx.collection.EmptyGroup
import unnamed.EmptyLongArray as EMPTY_SLOTS

/**
 * Open-addressing hash set of Long values in the style of a Swiss table. One metadata byte per
 * slot is packed into [metadata]; a byte below 0x80 marks a filled slot, and its low 7 bits tag
 * the element's hash. Lookups probe groups of 8 slots with steps that grow each round.
 */
internal sealed class LongHashSet {
    @JvmField
    var size = 0

    @JvmField
    var slots = EMPTY_SLOTS

    @JvmField
    protected var metadata = EmptyGroup

    /**
     * Probe offsets and slot indices are wrapped with `and mask`, so the mask must have all of its
     * low bits set for the wrapping to stay in range.
     */
    protected var mask = 0

    operator fun contains(element: Long): Boolean {
        // Scramble the hash: the low 7 bits tag a slot, the rest pick where probing starts
        val hash = element.hashCode() * -862048943
        val scrambled = hash xor (hash shl 16)
        val hash2 = scrambled and 0x7F
        val probeMask = mask
        // The starting offset comes from the bits above the 7 tag bits, so the tag and the
        // position use different parts of the hash.
        var probeOffset = (scrambled ushr 7) and probeMask
        var probeIndex = 0
        while (true) {
            val densePosition = probeOffset shr 3
            // For example, probeOffset 13 reads long 1 starting at bit 40; when slotPosition is 0,
            // the `-slotPosition shr 63` mask drops the second long, because a JVM shift by 64
            // would shift by 0.
            val slotPosition = (probeOffset and 0x7) shl 3
            // The 8 metadata bytes starting at probeOffset, which may straddle two longs
            val group = (metadata[densePosition] ushr slotPosition) or
                (metadata[densePosition + 1] shl (64 - slotPosition) and (-slotPosition.toLong() shr 63))
            // XOR with the tag repeated in every byte turns each matching byte into zero, and the
            // next line sets the top bit of zero bytes; this can give false matches, which is why
            // slots are compared.
            val matching = (hash2 * BitmaskLsb) xor group
            var matches = matching.inv() and (matching - BitmaskLsb) and BitmaskMsb
            while (matches != 0L) {
                // Trailing zeros divided by 8 give the byte index within the group, added to the
                // probe offset and wrapped.
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and probeMask
                if (slots[index] == element) return true
                // This clears the lowest set bit, moving on to the next candidate byte.
                matches = matches and (matches - 1L)
            }
            // The search stops at a group holding a byte with its top bit set and bit 1 clear;
            // bytes that have bit 1 set do not stop it.
            if ((group and (group.inv() shl 6) and BitmaskMsb) != 0L) {
                return false
            }
            // The step grows by 8 each round, so offsets advance by 8, 16, 24 and so on from the
            // start.
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LongHashSet) return false

        // With equal sizes, finding every element of this set in the other is enough for equality.
        if (other.size != size) {
            return false
        }

        val slots = slots
        val metadata = metadata

        // The walk covers every metadata long except the final one; with fewer than two longs the
        // range is empty.
        val lastIndex = metadata.size - 2
        for (index in 0..lastIndex) {
            val bitmask = metadata[index]
            // This skips a long whose 8 bytes all have the top bit set and bit 0 clear, since such
            // a long holds no filled slot.
            if ((bitmask.inv() shl 7 and bitmask and BitmaskMsb) != BitmaskMsb) {
                // This gives 8 for every long before lastIndex and 7 at lastIndex: with lastIndex
                // 3 and index 3, the difference 0 inverts to -1, and -1 ushr 31 is 1.
                val slotCount = 8 - (index - lastIndex).inv().ushr(31)
                var m = bitmask
                for (slotIndex in 0 until slotCount) {
                    if ((m and 0xFF) < 128) {
                        val k = slots[(index shl 3) + slotIndex]
                        if (k !in other) {
                            return false
                        }
                    }
                    m = m shr Byte.SIZE_BITS
                }
                // Only the last visited long has fewer than 8 slots, so reaching it ends the walk.
                if (slotCount != 8) {
                    return true
                }
            }
            if (index == lastIndex) break
        }

        return true
    }

    /**
     * The sum of the element hashes does not depend on slot order, so equal sets hash alike;
     * overflow simply wraps.
     */
    override fun hashCode(): Int {
        val slots = slots
        var hash = 0

        val metadata = metadata
        val lastIndex = metadata.size - 2
        for (index in 0..lastIndex) {
            val bitmask = metadata[index]
            if ((bitmask.inv() shl 7 and bitmask and BitmaskMsb) != BitmaskMsb) {
                val slotCount = 8 - (index - lastIndex).inv().ushr(31)
                var m = bitmask
                for (slotIndex in 0 until slotCount) {
                    if ((m and 0xFF) < 128) {
                        val k = slots[(index shl 3) + slotIndex]
                        hash += k.hashCode()
                    }
                    m = m shr Byte.SIZE_BITS
                }
                if (slotCount != 8) {
                    return hash
                }
            }
            if (index == lastIndex) break
        }

        return hash
    }

    override fun toString(): String {
        val s = StringBuilder()
        s.append('[')

        val slots = slots
        var index = 0
        var nextItemIndex = 0

        val metadata = metadata
        val lastIndex = metadata.size - 2
        // A metadata array with fewer than two longs has nothing to walk and prints as "[]".
        if (lastIndex < 0) {
            s.append(']')
            return s.toString()
        }
        while (true) {
            val bitmask = metadata[index]
            if ((bitmask.inv() shl 7 and bitmask and BitmaskMsb) != BitmaskMsb) {
                val slotCount = 8 - (index - lastIndex).inv().ushr(31)
                var m = bitmask
                for (slotIndex in 0 until slotCount) {
                    if ((m and 0xFF) < 128) {
                        val key = slots[(index shl 3) + slotIndex]
                        if (nextItemIndex == -1) {
                            s.append("...")
                            return s.toString()
                        }
                        if (nextItemIndex != 0) {
                            s.append(',').append(' ')
                        }
                        s.append(key)
                        nextItemIndex++
                    }
                    m = m shr Byte.SIZE_BITS
                }
                if (slotCount != 8) {
                    break
                }
            }
            if (index == lastIndex) break
            index++
        }
        s.append(']')

        return s.toString()
    }
}
