/*
 * Companion-object helpers for request keys, HEVC codec strings and little-endian byte handling.
 * They also include a Poly1305 one-time authenticator, which uses readUint32LE and writeUint32LE
 * for every byte conversion. The helpers share no mutable state and need no instance.
 */
package unnamed

import java.io.IOException
import java.util.Locale
import kotlin.coroutines.Continuation
import okhttp3.Request

class CodecUtils : StringValueStore {
    override fun getValue(): String {
        return ""
    }

    override fun setValue(value: String) {

    }

    companion object {
        @JvmStatic
        fun equalInts(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun requestKey(request: Request): String {
            val body = request.body
                ?: return "${request.method}•${request.url}"

            val contentLength = try {
                body.contentLength()
            } catch (_: IOException) {
                0L
            }
            val contentType = body.contentType()

            return if (contentType == null && contentLength == 0L) {
                "${request.method}•${request.url}"
            } else {
                "${request.method}•${request.url}•$contentLength•$contentType"
            }
        }

        @JvmStatic
        fun writeUint32LE(bytes: ByteArray, value: Long, start: Int) {
            var v = value
            for (i in 0 until 4) {
                bytes[start + i] = (v and 0xff).toByte()
                v = v shr 8
            }
        }

        @JvmStatic
        fun readUint32LE(bytes: ByteArray, start: Int): Long {
            // Masking each byte with 0xff stops a negative Byte from sign-extending, so the result
            // lies in 0..2^32-1.
            return ((bytes[start].toLong() and 0xffL)
                    .or((bytes[start + 1].toLong() and 0xffL) shl 8)
                    .or((bytes[start + 2].toLong() and 0xffL) shl 16)
                    .or((bytes[start + 3].toLong() and 0xffL) shl 24)) and 0xffff_ffffL
        }

        @JvmField
        val EMPTY_ARRAY = emptyArray<Continuation<*>>()

        @JvmField
        val ONE_BE = byteArrayOf(0x00, 0x00, 0x00, 0x01)

        @JvmField
        val PROFILE_SPACES = arrayOf("", "A", "B", "C")

        @JvmStatic
        fun buildHvcCodec(
            compatibilityFlags: IntArray, profileSpace: Int, profileId: Int,
            profileCompatFlags: Int, levelIdc: Int, higherTierFlag: Boolean,
        ): String {
            val sb = String.format(
                Locale.US, "hvc1.%s%d.%X.%c%d", PROFILE_SPACES[profileSpace],
                profileId, profileCompatFlags, if (higherTierFlag) 'H' else 'L', levelIdc,
            )
            val sb2 = StringBuilder(sb)
            var length = compatibilityFlags.size
            // Only trailing zero bytes are trimmed; zeros between non-zero bytes are kept.
            while (length > 0 && compatibilityFlags[length - 1] == 0) {
                length--
            }
            for (index in 0 until length) {
                sb2.append(String.format(".%02X", compatibilityFlags[index]))
            }
            return sb2.toString()
        }

        @JvmStatic
        fun wrapList(array: Array<Any>): ArrayWrapper<Any> {
            return ArrayWrapper(array)
        }

        @JvmStatic
        fun poly1305Mac(key: ByteArray, message: ByteArray): ByteArray {
            require(key.size == 32) { "The key length in bytes must be 32." }

            var h0 = 0L
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L

            val r0 = readUint32LE(key, 0) and 0x03ff_ffffL
            val r1 = (readUint32LE(key, 3) shr 2) and 0x03ff_ff03L
            val r2 = (readUint32LE(key, 6) shr 4) and 0x03ff_c0ffL
            val r3 = (readUint32LE(key, 9) shr 6) and 0x03f0_3fffL
            val r4 = (readUint32LE(key, 12) shr 8) and 0x000f_ffffL

            // Since 2^130 is 5 modulo 2^130-5, products that pass the top limb fold back into the
            // low limbs multiplied by 5, using these precomputed multiples.
            val s1 = r1 * 5
            val s2 = r2 * 5
            val s3 = r3 * 5
            val s4 = r4 * 5

            val buf = ByteArray(17)
            var offset = 0
            while (offset < message.size) {
                val blockSize = 16.coerceAtMost(message.size - offset)
                System.arraycopy(message, offset, buf, 0, blockSize)
                // A 1 byte follows each block's data. For a full block it sits at index 16,
                // setting bit 24 of h4. For a short final block it sits right after the data, and
                // the rest of the buffer is zeroed so bytes of the previous block are not read.
                buf[blockSize] = 1
                if (blockSize != 16) {
                    buf.fill(0, fromIndex = blockSize + 1, toIndex = buf.size)
                }

                h0 += readUint32LE(buf, 0) and 0x03ff_ffffL
                h1 += (readUint32LE(buf, 3) shr 2) and 0x03ff_ffffL
                h2 += (readUint32LE(buf, 6) shr 4) and 0x03ff_ffffL
                h3 += (readUint32LE(buf, 9) shr 6) and 0x03ff_ffffL
                h4 += ((readUint32LE(buf, 12) shr 8) and 0x03ff_ffffL) or (buf[16].toLong() shl 24)

                // Multiplies h by r limb by limb, adding each limb's carry above 26 bits into the
                // next.
                val d0 = (h0 * r0) + (h1 * s4) + (h2 * s3) + (h3 * s2) + (h4 * s1)
                val d1 = (d0 shr 26) + (h0 * r1) + (h1 * r0) + (h2 * s4) + (h3 * s3) + (h4 * s2)
                val d2 = (d1 shr 26) + (h0 * r2) + (h1 * r1) + (h2 * r0) + (h3 * s4) + (h4 * s3)
                val d3 = (d2 shr 26) + (h0 * r3) + (h1 * r2) + (h2 * r1) + (h3 * r0) + (h4 * s4)
                val d4 = (d3 shr 26) + (h0 * r4) + (h1 * r3) + (h2 * r2) + (h3 * r1) + (h4 * r0)

                h0 = d0 and 0x03ff_ffffL
                h1 = d1 and 0x03ff_ffffL
                h2 = d2 and 0x03ff_ffffL
                h3 = d3 and 0x03ff_ffffL
                h4 = d4 and 0x03ff_ffffL
                // The top carry is worth 2^130, so it re-enters at the bottom multiplied by 5.
                h0 += (d4 shr 26) * 5L
                h1 += h0 shr 26
                h0 = h0 and 0x03ff_ffffL

                offset += 16
            }

            h2 += h1 shr 26
            h1 = h1 and 0x03ff_ffffL
            h3 += h2 shr 26
            h2 = h2 and 0x03ff_ffffL
            h4 += h3 shr 26
            h3 = h3 and 0x03ff_ffffL
            h0 += (h4 shr 26) * 5L
            h4 = h4 and 0x03ff_ffffL
            h1 += h0 shr 26
            h0 = h0 and 0x03ff_ffffL

            // g is h minus 2^130-5; it is non-negative exactly when h is at least 2^130-5.
            var g0 = h0 + 5
            var g1 = h1 + (g0 shr 26)
            g0 = g0 and 0x03ff_ffffL
            var g2 = h2 + (g1 shr 26)
            g1 = g1 and 0x03ff_ffffL
            var g3 = h3 + (g2 shr 26)
            g2 = g2 and 0x03ff_ffffL
            var g4 = h4 + (g3 shr 26) - (1L shl 26)
            g3 = g3 and 0x03ff_ffffL

            // all ones when g is not negative (keep g), all zeros otherwise (keep h)
            val mask = (g4 shr 63).inv()

            g0 = g0 and mask
            g1 = g1 and mask
            g2 = g2 and mask
            g3 = g3 and mask
            g4 = g4 and mask
            g0 = g0 or (h0 and mask.inv())
            g1 = g1 or (h1 and mask.inv())
            g2 = g2 or (h2 and mask.inv())
            g3 = g3 or (h3 and mask.inv())
            g4 = g4 or (h4 and mask.inv())

            // Repacks the limbs into four 32-bit words and drops bits above 128, since the tag is
            // taken modulo 2^128.
            h0 = g0 or (g1 shl 26) and 0x0000_0000_ffff_ffffL
            h1 = ((g1 shr 6) or (g2 shl 20)) and 0x0000_0000_ffff_ffffL
            h2 = ((g2 shr 12) or (g3 shl 14)) and 0x0000_0000_ffff_ffffL
            h3 = ((g3 shr 18) or (g4 shl 8)) and 0x0000_0000_ffff_ffffL

            // s is added word by word; each carry out of bit 32 passes to the next word, and the
            // last one is discarded.
            var c = (h0 + readUint32LE(key, 16))
            h0 = c and 0x0000_0000_ffff_ffffL
            c = (h1 + readUint32LE(key, 20) + (c shr 32))
            h1 = c and 0x0000_0000_ffff_ffffL
            c = (h2 + readUint32LE(key, 24) + (c shr 32))
            h2 = c and 0x0000_0000_ffff_ffffL
            h3 = ((h3 + readUint32LE(key, 28) + (c shr 32)) and 0x0000_0000_ffff_ffffL)

            return ByteArray(16).also {
                writeUint32LE(it, h0, 0)
                writeUint32LE(it, h1, 4)
                writeUint32LE(it, h2, 8)
                writeUint32LE(it, h3, 12)
            }
        }
    }
}
