/*
 * Collects unrelated static helpers behind one class: kotlinx.serialization JSON error messages
 * with short input excerpts, parsing and normalizing host names and IPv6 literals, reading an RSA
 * public key and checking SHA256withRSA signatures, and fetching key text on the Facebook SDK
 * executor. It also has small Compose modifier, padding and constraint helpers and locale-aware
 * duration text. normalizeHost relies on parseIpv6Address, and the JSON error builders share
 * excerpt to trim long input. Instances serve as a snapshot mutation policy, an id-extracting
 * Retrofit converter and a provider of fresh concurrent maps, and the kind field only changes
 * toString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import android.util.Base64
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.ceilToIntPx
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.JsonDecodingException
import okhttp3.internal.parseHexDigit
import com.facebook.FacebookSdk
import retrofit2.Converter
import se.elnefen.carealot.internal.data.models.StaffProfile
import java.net.IDN
import java.net.InetAddress
import java.net.URL
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import androidx.compose.ui.Modifier
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/**
 * kind only affects toString; every other member behaves the same for both companion instances.
 */
class JsonNetHelpers(val kind: Int) : SnapshotMutationPolicy<Any?>, Converter<Any, Any>, ValueProvider5<Any> {

    /**
     * Returns a new, empty ConcurrentHashMap on every call, so callers never share state through
     * this provider.
     */
    override fun provideValue(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    /**
     * Throws ClassCastException when the value is not Identifiable; otherwise the result is
     * whatever its getId returns.
     */
    override fun convert(o: Any): Any {
        return (o as Identifiable).getId()
    }

    /**
     * Reports any two values, even the same object, as different, so every write to a snapshot
     * state using this policy counts as a change.
     */
    override fun equivalent(o: Any?, o1: Any?): Boolean {
        return false
    }

    /**
     * Only kind 4 has a readable name; other kinds fall back to the default class@hash text.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> "NeverEqualPolicy"
            else -> super.toString()
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        val NEVER_EQUAL = JsonNetHelpers(4)
        @kotlin.jvm.JvmField
        val ALWAYS_EQUAL = JsonNetHelpers(5)

        /**
         * A negative offset leaves the message as it is; e.g. offset 12 and "Expected quote" give
         * "Unexpected JSON token at offset 12: Expected quote".
         */
        @JvmStatic
        fun jsonError(i: Int, message: String): JsonDecodingException {
            var msg = message
            if (i >= 0) {
                msg = "Unexpected JSON token at offset $i: $msg"
            }
            return JsonDecodingException(msg)
        }

        /**
         * The excerpt keeps the message short for long input; an offset of -1 shows the tail of
         * the input and adds no offset prefix.
         */
        @JvmStatic
        fun jsonErrorWithInput(message: String, input: CharSequence, i: Int): JsonDecodingException {
            return jsonError(i, message + "\nJSON input: " + input.excerpt(i))
        }

        /**
         * Takes the first character of up to three words of profile.id, split on single spaces
         * with empty pieces dropped, and upper-cases them with the root locale; e.g. "  anna  van
         * berg lund" gives "AVB", and a blank id gives an empty string.
         */
        @JvmStatic
        fun initials(profile: StaffProfile): String {
            val parts = profile.id.split(" ")
            val nonBlanks = ArrayList<String>()
            for (element in parts) {
                if (!element.isBlank()) {
                    nonBlanks.add(element)
                }
            }
            val three = nonBlanks.take(3)
            var result = ""
            for (word in three) {
                if (word.isNotEmpty()) {
                    result += word.substring(0, 1)
                }
            }
            return result.uppercase(Locale.ROOT)
        }

        /**
         * The match is exact and case-sensitive; null, "Bot" or any other text all map to
         * UNASSIGNED.
         */
        @JvmStatic
        fun parseRole(s: String?): AssignmentState {
            return when (s) {
                "bot" -> AssignmentState.BOT
                "staff" -> AssignmentState.STAFF
                else -> AssignmentState.UNASSIGNED
            }
        }

        /**
         * Only the start edge gets f dp; top, end and bottom keep the PaddingValues zero defaults.
         */
        @JvmStatic
        fun firstOnly(f: Float): PaddingValues {
            return PaddingValues(start = f.dp)
        }

        /**
         * Builds the exception without throwing it; once the output reaches 200 characters, the
         * excerpt shows only its last 60 characters, prefixed by dots.
         */
        @JvmStatic
        fun unexpectedSpecialFloatError(value: Number, output: String): MessageException {
            return MessageException(
                "Unexpected special floating-point value $value. By default, non-finite floating point values are " +
                    "prohibited because they do not conform JSON specification. It is possible to deserialize them using " +
                    "'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                    "Current output: " + output.excerpt(-1)
            )
        }

        /**
         * Names the key's serial name and kind in the message; the exception is returned, not
         * thrown.
         */
        @JvmStatic
        fun invalidMapKeyError(keyDescriptor: SerialDescriptor): MessageException {
            return MessageException(
                "Value of type '${keyDescriptor.serialName}' can't be used in JSON as a key in the map. " +
                    "It should have either primitive or enum kind, " +
                    "but its kind is '${keyDescriptor.kind}'.\n" +
                    "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
            )
        }

        /**
         * E.g. clamp(12, 0, 10) is 10 and clamp(-3, 0, 10) is 0; min is tested first, so if min
         * exceeds max, values below min give min and all others give max.
         */
        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Clips drawing of the modified content to the given shape through a graphics layer.
         */
        @JvmStatic
        fun withShape(t: Modifier, m: Shape): Modifier {
            return t.graphicsLayer(shape = m, clip = true)
        }

        /**
         * Clips to the graphics layer's default rectangle shape, that is, the content bounds.
         */
        @JvmStatic
        fun withoutShape(t: Modifier): Modifier {
            return t.graphicsLayer(clip = true)
        }

        /**
         * Parses input[pos, limit) as an IPv6 literal into 16 bytes, allowing one "::" and a
         * trailing dotted IPv4 part, and returns null for any malformed text.
         */
        @JvmStatic
        fun parseIpv6Address(input: String, pos: Int, limit: Int): InetAddress? {
            var pos = pos
            // b is the next byte to write, compress is the byte index where the "::" gap starts
            // (-1 if none), and groupOffset is the start of the group being read.
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1

            while (pos < limit) {
                // Sixteen bytes are already filled, so any further group makes the address too
                // long.
                if (b == address.size) {
                    return null
                }

                val uncompressDelimiterEnd = pos + 2
                if (uncompressDelimiterEnd <= limit && input.startsWith(
                        "::",
                        pos,
                        false
                    )
                ) {
                    // "::" may appear at the start, middle or end, but only once.
                    if (compress != -1) {
                        return null
                    }
                    // Advancing b by two makes "::" stand for at least one zero group; those two
                    // skipped bytes stay zero from the array's initial value.
                    b += 2
                    compress = b
                    // A trailing "::" ends parsing here; the shift below then moves nothing, since
                    // no bytes follow it.
                    if (uncompressDelimiterEnd == limit) {
                        break
                    }
                    groupOffset = uncompressDelimiterEnd
                } else {
                    // After the first group, a single ':' must separate groups; a '.' instead
                    // means the group just read was the first IPv4 octet.
                    if (b != 0) {
                        if (input.startsWith(":", pos, false)) {
                            pos++
                        } else {
                            if (!input.startsWith(".", pos, false)) {
                                return null
                            }
                            // The last group is the start of an embedded IPv4 address
                            var ipv4Byte = b - 2

                            // Re-reads from the start of that group as decimal octets, overwriting
                            // the two bytes it was stored in.
                            var j = groupOffset
                            while (j < limit) {
                                if (ipv4Byte == address.size) {
                                    return null
                                }

                                // Every octet after the first must be preceded by a dot.
                                if (ipv4Byte != b - 2) {
                                    if (input.get(j) != '.') {
                                        return null
                                    }
                                    ++j
                                }

                                var decimalByte = 0
                                var k = j
                                while (k < limit) {
                                    val c = input[k]
                                    if (c < '0' || c > '9') {
                                        break
                                    }
                                    // Rejects a digit after a leading zero, e.g. "01", while a
                                    // lone "0" passes.
                                    if (decimalByte == 0 && j != k) {
                                        return null
                                    }

                                    decimalByte = decimalByte * 10 + (c - '0')
                                    if (decimalByte > 255) {
                                        return null
                                    }
                                    ++k
                                }

                                // An empty octet, as in "1..2" or a trailing dot, is invalid.
                                if (k - j == 0) {
                                    return null
                                }

                                address[ipv4Byte] = decimalByte.toByte()
                                ++ipv4Byte
                                j = k
                            }

                            // Exactly four octets are required: they fill the two bytes of the
                            // reused group plus two more.
                            if (ipv4Byte != b + 2) {
                                return null
                            }

                            b += 2
                            break
                        }
                    }

                    groupOffset = pos
                }

                pos = groupOffset
                var hextet = 0

                while (pos < limit) {
                    val hexDigit = input[pos].parseHexDigit()
                    if (hexDigit == -1) {
                        break
                    }
                    hextet = (hextet shl 4) + hexDigit
                    pos++
                }

                val groupLength = pos - groupOffset
                if (groupLength == 0 || groupLength > 4) {
                    return null
                }

                // Stores the group big-endian; e.g. "db8" becomes 0x0d then 0xb8, and groups
                // longer than four hex digits were rejected above, so the value fits in 16 bits.
                address[b++] = (hextet ushr 8 and 255).toByte()
                address[b++] = (hextet and 255).toByte()
            }

            // Short addresses are only valid with "::": bytes written after the gap move to the
            // end and the gap is zeroed. E.g. for "1::2", b ends at 6 with compress 4, so bytes
            // 4..5 move to 14..15 and bytes 4..13 are cleared, giving 1:0:0:0:0:0:0:2.
            if (b != address.size) {
                if (compress == -1) {
                    return null
                }

                val count = b - compress
                System.arraycopy(address, compress, address, address.size - count, count)
                address.fill(0.toByte(), compress, compress + (address.size - b))
            }

            return InetAddress.getByAddress(address)
        }

        /**
         * Builds packed Constraints with zero minimums and the maximum height from l. The maximum
         * width is f rounded up and kept within l's minimum width and a bound, unless that minimum
         * already equals the bound, in which case the bound is used. The bound is l's maximum
         * width only when the width is bounded and either z is true or intsEqual(i, 2) holds;
         * otherwise it is Int.MAX_VALUE.
         */
        @JvmStatic
        fun coerceSize(f: Float, i: Int, l: Long, z: Boolean): Long {
            val width: Int = if (!z && !PatientListingUtils.intsEqual(i, 2) || !ConstraintsUtils.hasBoundedWidth(l)) Int.MAX_VALUE else ConstraintsUtils.maxWidth(l)
            return Constraints.fitPrioritizingWidth(
                0,
                if (ConstraintsUtils.minWidth(l) != width) f.ceilToIntPx().coerceIn(ConstraintsUtils.minWidth(l), width) else width,
                0,
                ConstraintsUtils.maxHeight(l)
            ).value
        }

        /**
         * Returns the index of the first '\n' at or after i, or the string length if there is
         * none; e.g. "ab\ncd" from 0 gives 2.
         */
        @JvmStatic
        fun findLineEnd(i: Int, s: String): Int {
            var idx = i
            val length = s.length
            while (idx < length) {
                if (s[idx] == '\n') {
                    return idx
                }
                idx++
            }
            return s.length
        }

        /**
         * Returns the index just after the nearest '\n' before i, or 0; e.g. in "ab\ncd" from 4 it
         * returns 3, the start of "cd".
         */
        @JvmStatic
        fun findLineStart(i: Int, s: String): Int {
            var idx = i
            while (idx > 0) {
                if (s[idx - 1] == '\n') {
                    return idx
                }
                idx--
            }
            return 0
        }

        /**
         * Treats l as seconds and prints hours, minutes and seconds with two-digit padding, e.g.
         * 3725 gives "01:02:05"; hours are not wrapped, so 360000 gives "100:00:00".
         */
        @JvmStatic
        fun formatDuration(l: Long): String {
            val l1 = l / 3600
            val l2 = 60L
            val l3 = (l / l2) % l2
            val l4 = l % l2
            val u = AppCompatDelegate.getApplicationLocales()
            // Digits follow the app's own locale set through AppCompatDelegate when one is set,
            // and otherwise the first system default locale.
            val found = if (!u.isEmpty) u[0]!! else LocaleListCompat.wrap(LocaleList.getDefault())[0]!!
            val format = String.format(found, "%02d:%02d:%02d", l1, l3, l4)
            return format
        }

        /**
         * Strips line breaks and the PEM header and footer, then decodes the Base64 body as an
         * X.509 SubjectPublicKeyInfo RSA key; malformed Base64 or key data makes the decoder or
         * KeyFactory throw.
         */
        @JvmStatic
        fun parseRsaPublicKey(key: String): PublicKey {
            val cleanedKey = key
                .replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
            val decodedKey = Base64.decode(cleanedKey, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(decodedKey)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec)
        }

        /**
         * Runs a PublicKeyRequest for kid on the Facebook SDK executor against the OpenID keys
         * path on the SDK's domain, then waits on the shared condition for at most five seconds.
         * The result is whatever the request has stored in the holder when the wait ends, so it
         * can be null.
         */
        @JvmStatic
        fun fetchPublicKey(kid: String): String? {
            val host = "www.${FacebookSdk.getFacebookDomain()}"
            val url = URL("https", host, "/.well-known/oauth/openid/keys/")
            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val resultHolder = ValueBox<String>()
            FacebookSdk.getExecutor().execute(PublicKeyRequest(url, resultHolder, kid, lock, condition))

            // The lock must be held to await the condition; unlocking in finally releases it even
            // if the wait is interrupted.
            lock.lock()
            try {
                condition.await(5000, TimeUnit.MILLISECONDS)
            } finally {
                lock.unlock()
            }

            return resultHolder.value
        }

        /**
         * Points the error one character before the lexer's current position and passes the
         * allowTrailingCommas hint to fail.
         */
        @JvmStatic
        fun throwTrailingComma(lt: AbstractJsonLexer, entity: String) {
            val position = lt.currentPosition - 1
            val message = "Trailing comma before the end of JSON $entity"
            lt.fail(
                message,
                position,
                "Trailing commas are non-complaint JSON and not allowed by default. " +
                    "Use 'allowTrailingCommas = true' in 'Json {}' builder to support them."
            )
        }

        @JvmStatic
        fun throwTrailingCommaInObject(lt: AbstractJsonLexer) {
            throwTrailingComma(lt, "object")
        }

        /**
         * Inputs under 200 characters come back whole. Index -1 keeps the last 60 characters after
         * "....."; otherwise a 60-character window around index is kept, with "....." on each side
         * that was cut. E.g. for 500 characters and index 100, the result is "....." plus
         * characters 70..129 plus ".....".
         */
        @JvmStatic
        fun CharSequence.excerpt(index: Int): CharSequence {
            if (this.length < 200) return this
            if (index == -1) {
                val len = this.length
                val start = len - 60
                if (start <= 0) return this
                return "....." + this.subSequence(start, len).toString()
            }
            val start = index - 30
            val end = index + 30
            val prefix = if (start <= 0) "" else "....."
            val postfix = if (end >= this.length) "" else "....."
            val realStart = if (start < 0) 0 else start
            val realEnd = if (end > this.length) this.length else end
            return prefix + this.subSequence(realStart, realEnd).toString() + postfix
        }

        /**
         * overrideDescendants is false, so a child with its own hover icon keeps it.
         */
        @JvmStatic
        fun pointerHoverIcon(t: Modifier, va: PointerIcon): Modifier {
            return t.then(PointerHoverIconModifierElement(va, false))
        }

        /**
         * Unlike throwTrailingComma, no position is passed, so fail uses its default.
         */
        @JvmStatic
        fun throwSpecialFloat(lt: AbstractJsonLexer, result: Number) {
            lt.fail(
                "Unexpected special floating-point value $result. By default, non-finite floating point values are " +
                    "prohibited because they do not conform JSON specification",
                hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
            )
        }

        /**
         * Returns a canonical host: IPv6 literals, with or without brackets, in compressed
         * lowercase form, or dotted IPv4 if IPv4-mapped; other names become lowercase ASCII via
         * IDN. Null means the host was rejected.
         */
        @JvmStatic
        fun normalizeHost(input: String): String? {
            if (input.contains(":", false)) {
                val inetAddress: InetAddress?
                if (input.startsWith("[", false) && input.endsWith("]", false)) {
                    inetAddress = parseIpv6Address(input, 1, input.length - 1)
                } else {
                    inetAddress = parseIpv6Address(input, 0, input.length)
                }

                if (inetAddress == null) {
                    return null
                }

                val address = inetAddress.address
                if (address.size == 16) {
                    // Find the longest run of zero groups to collapse into "::"
                    var compress = -1
                    var longest = 0

                    var i = 0
                    while (i < address.size) {
                        var current = i
                        while (current < 16 && address[current].toInt() == 0 && address[current + 1].toInt() == 0) {
                            current += 2
                        }

                        val currentLength = current - i
                        // A run must span at least two groups (4 bytes) and strictly beat the
                        // longest so far, so the first of equal runs wins.
                        if (currentLength > longest && currentLength >= 4) {
                            compress = i
                            longest = currentLength
                        }

                        // Skips past the run and the non-zero group that ended it, since that
                        // group can't start a run.
                        i = current + 2
                    }

                    val result = StringBuilder()
                    var pos = 0
                    while (pos < address.size) {
                        // The run is written as "::", with the next separator supplying the second
                        // colon; a run reaching the end gets its own second colon. E.g.
                        // 2001:0db8:0:0:0:0:0:1 prints "2001:db8::1", and all zeros but the last
                        // byte prints "::1".
                        if (pos == compress) {
                            result.append(':')
                            pos += longest
                            if (pos == 16) {
                                result.append(':')
                            }
                            continue
                        }

                        if (pos > 0) {
                            result.append(':')
                        }

                        val hextet = address[pos].toInt()
                        val hextet1 = address[pos + 1].toInt()
                        // Joins the two bytes into one group and prints it in lowercase hex
                        // without leading zeros.
                        result.append((hextet shl 8 and '\uff00'.code or (hextet1 and 255)).toString(16))
                        pos += 2
                    }

                    return result.toString()
                } else if (address.size == 4) {
                    return inetAddress.hostAddress
                } else {
                    throw AssertionError("Invalid IPv6 address: '$input'")
                }
            }
            try {
                // IDN rejects some names with IllegalArgumentException, which the catch maps to
                // null; e.g. "Example.COM" becomes "example.com".
                val result = IDN.toASCII(input).lowercase(Locale.US)
                if (result.isEmpty()) {
                    return null
                }

                var i = 0

                while (i < result.length) {
                    // Rejects control characters, anything outside ASCII, and the characters space
                    // # % / : ? @ [ \ ].
                    if (
                        result[i].code <= 31
                        || result[i].code >= 127
                        || " #%/:?@[\\]".indexOf(result[i], 0, false) != -1
                    ) {
                        return null
                    }

                    i++
                }

                return result
            } catch (e: IllegalArgumentException) {
                return null
            }
        }

        @JvmStatic
        fun specialFloatWithKeyMessage(number: Number, key: String, output: String): String {
            return (
                "Unexpected special floating-point value $number with key $key. By default, non-finite floating point values " +
                    "are prohibited because they do not conform JSON specification. " +
                    "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                    "Current output: " + output.excerpt(-1)
                )
        }

        /**
         * Hashes the UTF-8 bytes of data with SHA-256 and checks the URL-safe Base64 signature
         * against the RSA key; any failure, including bad Base64 or a wrong key type, returns
         * false instead of throwing.
         */
        @JvmStatic
        fun verifySignature(publicKey: PublicKey, data: String, signature: String): Boolean {
            return try {
                val sig = Signature.getInstance("SHA256withRSA")
                sig.initVerify(publicKey)
                sig.update(data.toByteArray())
                val decodedSignature = Base64.decode(signature, Base64.URL_SAFE)
                sig.verify(decodedSignature)
            } catch (e: Exception) {
                false
            }
        }
    }
}
