/*
 * Reads an open-addressing Int-to-Int hash table whose state (control bytes, keys, values,
 * capacity mask, size) sits in public fields that subclasses fill. findKeyIndex hashes a key and
 * probes 8 control bytes at a time with word-wide byte compares, returning the slot index or -1.
 * Both getters read values through it. equals, hashCode and toString each walk the control words,
 * treating a byte below 128 as an occupied slot, and read keys and values at that slot index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.EmptyGroup
import androidx.collection.internal.EMPTY_INTS
import java.util.NoSuchElementException

public abstract class IntIntMapBase {

    @JvmField
    public var size: Int = 0

    @JvmField
    public var capacityMask: Int = 0

    @JvmField
    public var controls: LongArray = EmptyGroup

    @JvmField
    public var keys: IntArray = EMPTY_INTS

    @JvmField
    public var values: IntArray = EMPTY_INTS

    public fun findKeyIndex(key: Int): Int {
        // The key is scrambled by a multiply and a shift-xor; the low 7 bits become the tag stored
        // in control bytes (hash2), and the remaining bits pick the start slot (hash1).
        val scrambled = key.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val hash2 = hash and 0x7F
        val capacityMask = capacityMask
        // Masking wraps the start slot into 0..capacityMask.
        var hash1 = (hash ushr 7) and capacityMask
        var probeOffset = 0
        while (true) {
            val controls = controls
            val wordIndex = hash1 shr 3
            // This is the bit position of slot hash1 inside its 64-bit word; e.g. hash1 = 11 gives
            // wordIndex 1 and bitOffset 24.
            val bitOffset = (hash1 and 7) shl 3
            // Group of 8 control bytes starting at hash1, read across two words
            val c = ((controls[wordIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (controls[wordIndex] ushr bitOffset)
            // Copies the tag into all 8 bytes and xors it with the group, so every byte equal to
            // the tag becomes zero.
            val diff = (hash2.toLong() * 0x0101010101010101L) xor c
            // Sets the high bit of each zero byte in diff, marking candidate slots; a marked slot
            // is only accepted once its key compares equal below.
            var match = diff.inv() and (diff - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (match != 0L) {
                // Trailing zeros divided by 8 give the byte position in the group; adding hash1
                // and masking wraps it to a table slot.
                val index = ((match.countTrailingZeroBits() shr 3) + hash1) and capacityMask
                if (keys[index] == key) {
                    return index
                }
                // Clears the lowest set bit to move to the next candidate.
                match = match and (match - 1L)
            }
            // An empty slot in the group ends the probe
            if ((c and (c.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) return -1
            // The step grows by 8 each round, so offsets from the start slot run 8, 24, 48 and so
            // on.
            probeOffset += 8
            hash1 = (hash1 + probeOffset) and capacityMask
        }
    }

    public fun getOrMissing(key: Int): Int {
        val index = findKeyIndex(key)
        if (index >= 0) return values[index]
        // -1 also marks a missing key, so a stored value of -1 looks the same as an absent one.
        return -1
    }

    public fun getOrThrow(key: Int): Int {
        val index = findKeyIndex(key)
        if (index < 0) {
            throw NoSuchElementException("Cannot find value for key $key")
        }

        return values[index]
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntIntMapBase) return false
        // With equal sizes, finding every entry of this map in other with the same value is enough
        // for equality.
        if (other.size != size) return false

        val keys = keys
        val values = values
        val controls = controls
        // Words 0 through controls.size - 2 are scanned; with fewer than two words no entries are
        // visited.
        val lastIndex = controls.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = controls[i]
                // Skip words in which every slot is empty or deleted
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // bitCount is 8 for each word before the last. On the last word (i -
                    // lastIndex).inv() is -1 and ushr 31 gives 1, so only 7 bytes are read; e.g.
                    // with lastIndex 3, i = 3 gives 7.
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        // A low byte below 128 (high bit clear) marks a full slot; the shift at
                        // the end of the loop brings the next byte down.
                        if ((slot and 0xFFL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            val otherIndex = other.findKeyIndex(key)
                            if (otherIndex < 0 || value != other.values[otherIndex]) return false
                        }
                        slot = slot shr 8
                    }
                    // Only the last word has a bitCount below 8, so the scan ends here.
                    if (bitCount != 8) return true
                }
                if (i == lastIndex) return true
                i++
            }
        }
        return true
    }

    final override fun hashCode(): Int {
        var hash = 0
        val keys = keys
        val values = values
        val controls = controls
        val lastIndex = controls.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = controls[i]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xFFL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            // Summing key xor value per entry makes the result independent of slot
                            // order, so maps that are equal under equals get the same hash.
                            hash += key.hashCode() xor value.hashCode()
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) return hash
                }
                if (i == lastIndex) return hash
                i++
            }
        }

        return hash
    }

    final override fun toString(): String {
        if (size == 0) return "{}"

        return buildString {
            append('{')
            val keys = keys
            val values = values
            val controls = controls
            val lastIndex = controls.size - 2
            if (lastIndex >= 0) {
                var i = 0
                var count = 0
                while (true) {
                    var slot = controls[i]
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until bitCount) {
                            if ((slot and 0xFFL) < 128L) {
                                val index = (i shl 3) + j
                                append(keys[index])
                                append("=")
                                append(values[index])
                                count++
                                if (count < size) {
                                    append(", ")
                                }
                            }
                            slot = slot shr 8
                        }
                        if (bitCount != 8) break
                    }
                    if (i == lastIndex) break
                    i++
                }
            }
            append('}')
        }
    }
}
