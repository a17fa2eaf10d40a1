/*
 * Looks up, compares, hashes and prints an open-addressed table held in public arrays; this class
 * itself never inserts or removes. A key's hash is split into a 7-bit tag, stored in the slot's
 * metadata byte, and a start index. containsKey and get load eight metadata bytes at once, find
 * bytes equal to the tag with word-wide bit tricks, confirm by comparing keys, and probe on until
 * a group shows an empty marker. equals, hashCode and toString walk the metadata long by long,
 * visiting only slots whose byte has its high bit clear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.EmptyGroup
import androidx.collection.internal.EMPTY_OBJECTS

/**
 * An open-addressed hash map. Every slot has a metadata byte; the bytes are packed
 * eight to a group in [metadata], while keys and values live in the parallel
 * [keys] and [values] arrays.
 */
abstract class OpenHashMap2<K, V> {
    /**
     * Slot i's byte sits in long i/8 at bit 8*(i%8); lookups also read the long after the current
     * one, so the array needs one long beyond the last slot's.
     */
    @JvmField
    var metadata: LongArray = EmptyGroup

    @JvmField
    var keys: Array<Any?> = EMPTY_OBJECTS

    /**
     * Starts as the same empty array as keys; values[i] belongs to keys[i].
     */
    @JvmField
    var values: Array<Any?> = keys

    @JvmField
    var bucketMask = 0

    @JvmField
    var size = 0

    fun containsKey(key: K): Boolean {
        // Null keys hash as 0; the multiply and the xor with shl 16 mix the bits before the low 7
        // become the tag and the rest the start index.
        val scrambled = (key?.hashCode() ?: 0) * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val keys = keys
        val bucketMask = bucketMask

        // Index of the current group in the metadata array.
        var bucketIndex = (hash ushr 7) and bucketMask

        // Distance added to the probe index on every step.
        var step = 0

        while (true) {
            val metadata = metadata
            val blockIndex = bucketIndex shr 3
            val offset = (bucketIndex and 7) shl 3
            // Gathers the 8 bytes starting at slot bucketIndex across two longs, e.g. bucketIndex
            // 13 gives blockIndex 1 and offset 40, joining bytes 5–7 of metadata[1] with bytes 0–4
            // of metadata[2]; at offset 0 the mask (-offset shr 63) is 0 and drops the second
            // term, since on the JVM shl 64 shifts by 0 and would OR in the whole next long.
            val group = (metadata[blockIndex] ushr offset) or (metadata[blockIndex + 1] shl (64 - offset) and (offset.let { -it.toLong() } shr 63))

            // Compare the 8 bytes of the group with the tag.
            var chunkMatch = (hash and 127) * 0x0101010101010101L xor group
            // xor with the tag copied into every byte zeroes matching bytes, and ~x & (x -
            // 0x01…01) & 0x80…80 sets their high bits; a borrow can also flag a non-matching byte,
            // which the key comparison rejects.
            chunkMatch = chunkMatch.inv() and (chunkMatch - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            // Match found
            while (chunkMatch != 0L) {
                // Trailing zeros divided by 8 give the lowest flagged byte, 0 to 7.
                val indexInChunk = chunkMatch.countTrailingZeroBits() shr 3
                val entryIndex = (bucketIndex + indexInChunk) and bucketMask
                if (keys[entryIndex] == key) {
                    return true
                } else {
                    // False match
                    chunkMatch = chunkMatch and (chunkMatch - 1)
                }
            }

            // If group is non-full, stop probing.
            if ((group and (group.inv() shl 6)) and -0x7f7f7f7f7f7f7f80L != 0L) return false

            // Move to the next probe.
            step += 8
            // step grows by 8 each round, so group starts move 8, 16, 24… slots on from the
            // previous one, wrapping through bucketMask.
            bucketIndex = (bucketIndex + step) and bucketMask
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun get(key: K): V? {
        // Same hash, tag and probe as containsKey; null comes back both for a missing key and for
        // a key mapped to null.
        val scrambled = (key?.hashCode() ?: 0) * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val keys = keys
        val bucketMask = bucketMask

        // Index of the current group in the metadata array.
        var bucketIndex = (hash ushr 7) and bucketMask

        // Distance added to the probe index on every step.
        var step = 0

        while (true) {
            val metadata = metadata
            val blockIndex = bucketIndex shr 3
            val offset = (bucketIndex and 7) shl 3
            val group = (metadata[blockIndex] ushr offset) or (metadata[blockIndex + 1] shl (64 - offset) and (offset.let { -it.toLong() } shr 63))

            // Compare the 8 bytes of the group with the tag.
            var chunkMatch = (hash and 127) * 0x0101010101010101L xor group
            chunkMatch = chunkMatch.inv() and (chunkMatch - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            // Match found
            while (chunkMatch != 0L) {
                val indexInChunk = chunkMatch.countTrailingZeroBits() shr 3
                val entryIndex = (bucketIndex + indexInChunk) and bucketMask
                if (keys[entryIndex] == key) {
                    return values[entryIndex] as V?
                } else {
                    // False match
                    chunkMatch = chunkMatch and (chunkMatch - 1)
                }
            }

            // If the group is non-full, stop probing.
            if ((group and (group.inv() shl 6)) and -0x7f7f7f7f7f7f7f80L != 0L) return null

            // Move to the next probe.
            step += 8
            bucketIndex = (bucketIndex + step) and bucketMask
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OpenHashMap2<*, *>) return false
        if (other.size != size) return false

        @Suppress("UNCHECKED_CAST")
        val map = other as OpenHashMap2<Any?, Any?>
        val keys = keys
        val values = values
        val metadata = metadata

        for (groupIndex in 0..metadata.size - 2) {
            /** current group */
            var group = metadata[groupIndex]

            // Is 1 only for the last visited long (difference 0, inverse -1) and 0 before, so that
            // long scans 7 bytes and the loop breaks; three longs visit 8 + 7 = 15 slots, one long
            // visits none.
            val bitIndex = ((groupIndex - (metadata.size - 2)).inv() ushr 31)
            repeat((8 - bitIndex)) {
                if ((group and 0xFF) < 0x80) {
                    val slot = (groupIndex shl 3) + it
                    val key = keys[slot]
                    val value = values[slot]
                    // map[key] is null for an absent key and for a null value alike, so
                    // containsKey tells them apart.
                    if (value == null) {
                        if (map[key] != null || !map.containsKey(key))
                            return false
                    } else {
                        if (value != map[key])
                            return false
                    }
                }
                group = group shr 8
            }
            if (bitIndex != 0)
                break
        }

        return true
    }

    override fun hashCode(): Int {
        val keys = keys
        val values = values
        val metadata = metadata

        var hash = 0
        for (groupIndex in 0..metadata.size - 2) {
            /** current group */
            var group = metadata[groupIndex]

            val bitIndex = ((groupIndex - (metadata.size - 2)).inv() ushr 31)
            repeat((8 - bitIndex)) {
                if ((group and 0xFF) < 0x80) {
                    val slot = (groupIndex shl 3) + it
                    val key = keys[slot]
                    val value = values[slot]
                    // A sum of key-xor-value hashes ignores slot order, so equal maps hash alike;
                    // nulls add 0 through Any?.hashCode().
                    hash += key.hashCode().xor(value.hashCode())
                }
                group = group shr 8
            }

            if (bitIndex != 0)
                break
        }
        return hash
    }

    override fun toString(): String {
        if (size == 0) return "{}"

        return buildString {
            append('{')
            var n = 0

            val keys = keys
            val values = values
            val metadata = metadata

            for (groupIndex in 0..metadata.size - 2) {
                /** current group */
                var group = metadata[groupIndex]

                val bitIndex = ((groupIndex - (metadata.size - 2)).inv() ushr 31)
                repeat((8 - bitIndex)) {
                    if ((group and 0xFF) < 0x80) {
                        val slot = (groupIndex shl 3) + it
                        var key = keys[slot]
                        var value = values[slot]
                        // Self-references print as (this) instead of recursing.
                        if (key === this@OpenHashMap2) key = "(this)"
                        append(key)
                        append("=")
                        if (value === this@OpenHashMap2) value = "(this)"
                        append(value)
                        // Relies on size matching the occupied slot count to omit the last
                        // separator.
                        if (++n < size)
                            append(", ")
                    }
                    group = group shr 8
                }
                if (bitIndex != 0)
                    break
            }
            append('}')
        }
    }
}
