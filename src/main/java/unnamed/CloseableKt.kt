/*
 * Small top-level helpers used across the program: okio adapters for sockets, streams and sources,
 * escaping of characters and bytes, float pairs packed into a Long, text style merging, and token
 * names for messages. The socket adapters pass one SocketCloseTimeout to both the inner stream
 * adapter and its wrapper, so both share one timeout object. DefaultSupport puts map creation,
 * JSON serialization and clock readings behind interface methods.
 */
package unnamed

import android.os.SystemClock
import java.io.Closeable
import java.io.InputStream
import java.net.Socket
import okio.Source
import okio.Timeout
import okio.ByteString
import okio.BufferedSource

/**
 * Reads row i of m as four consecutive floats and column j of v with stride 4; for example, i=1
 * and j=2 multiply m[4..7] by v[2], v[6], v[10] and v[14], so v needs at least j+13 elements.
 */
fun dotProduct(i: Int, j: Int, m: FloatArray, v: FloatArray): Float {
    val offset = i * 4
    return m[offset] * v[j] +
            m[offset + 1] * v[j + 4] +
            m[offset + 2] * v[j + 8] +
            m[offset + 3] * v[j + 12]
}

fun BufferedSource.buffer(): ClosableBufferedSink = ClosableBufferedSink(this)

/**
 * Characters below '~' are looked up in ESC_2_CHAR by their code, and '~' and above give 0.
 */
internal fun escapeChar(c: Char): Byte {
    return if (c < '~') ESC_2_CHAR[c.code] else 0
}

/**
 * The mask on v2 stops sign extension: a negative float such as -1f would otherwise fill the high
 * 32 bits that hold val1.
 */
internal inline fun packFloats(val1: Float, val2: Float): Long {
    val v1 = val1.toRawBits()
    val v2 = val2.toRawBits()

    return (v1.toLong() shl 32) or (v2.toLong() and 0xFFFFFFFF)
}

/**
 * With no cause, an exception from close propagates. With a cause, a close failure is added to it
 * as suppressed, so the first error is kept. A null receiver does nothing.
 */
internal fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

fun Source.toSource(): KJson = KJson(this)

fun ByteString.toEscapedString(): String {
    val result = StringBuilder(size())
    for (i in 0 until size()) {
        // Masking maps signed bytes to 0..255, so 0xE9 becomes 233 instead of -23.
        val byte = byteAt(i).toInt() and 0xff
        when (byte) {
            '\\'.code -> result.append("\\\\")
            '\''.code -> result.append("\\'")
            '"'.code -> result.append("\\\"")
            '\t'.code -> result.append("\\t")
            '\b'.code -> result.append("\\b")
            '\n'.code -> result.append("\\n")
            '\r'.code -> result.append("\\r")
            // Form feed, bell and vertical tab have no char literal in Kotlin, so their ASCII
            // codes are used.
            12 -> result.append("\\f")
            7 -> result.append("\\a")
            11 -> result.append("\\v")
            else -> {
                if (byte in 0x20..0x7e) {
                    result.append(byte.toChar())
                } else {
                    // Non-printable bytes become three octal digits; for example, 233 gives 3, 5
                    // and 1, written as \351.
                    result.append('\\')
                    result.append('0' + (byte shr 6 and 0x7))
                    result.append('0' + (byte shr 3 and 0x7))
                    result.append('0' + (byte and 0x7))
                }
            }
        }
    }
    return result.toString()
}

/**
 * True only when a cause exists and the message contains the text; a null message gives false.
 */
internal fun AssertionError.isAndroidGetsocknameError() =
    cause != null && message?.contains("getsockname failed") ?: false

fun mergeStyles(
    textStyle: TextStyle?,
    styleKeys: Array<String>?,
    style: Map<String, TextStyle>
): TextStyle? {
    // With no textStyle, a single key returns the map's entry itself and several keys chain into a
    // new TextStyle; null or empty keys give null. Otherwise the given textStyle has each key's
    // style, or null for a missing key, chained into it in order, and it is returned.
    return when {
        textStyle == null -> {
            when {
                styleKeys == null -> null
                styleKeys.size == 1 -> style[styleKeys[0]]
                styleKeys.size > 1 -> TextStyle().apply {
                    styleKeys.forEach { chain(style[it]) }
                }
                else -> null
            }
        }
        styleKeys != null && styleKeys.size == 1 -> {
            textStyle.chain(style[styleKeys[0]])
            textStyle
        }
        styleKeys != null && styleKeys.size > 1 -> {
            styleKeys.forEach { textStyle.chain((style[it])) }
            textStyle
        }
        else -> textStyle
    }
}

fun Socket.sink(): RealSink {
    val timedOutSink: SocketCloseTimeout = SocketCloseTimeout(this)
    val outputStream = getOutputStream()
    val outputStreamSink =
       OutputStreamSink(outputStream, timedOutSink)
    return RealSink(timedOutSink, outputStreamSink)
}

fun Socket.source(): TimeoutSource {
    val timedOutSource: SocketCloseTimeout = SocketCloseTimeout(this)
    val inputStream = getInputStream()
    val socketTimeoutSource =
        TimeoutSource(timedOutSource, InputStreamSource(inputStream, timedOutSource))
    return socketTimeoutSource
}
/**
 * A new okio Timeout has no deadline, so reads on this source wait for the stream.
 */
fun InputStream.source(): InputStreamSource =
        InputStreamSource(this, Timeout())

// Sizes and scale factors are two floats packed into a Long: x in the high 32 bits, y in the low 32 bits
fun scaleBy(originalSize: Long, scaleFactor: Long): Long{
    // Width is scaled by the float in the high 32 bits and height by the float in the low 32 bits;
    // for example, size (100, 50) with factors (2, 0.5) gives (200, 25).
    val width = PackedSize.width(originalSize)
    // An unspecified factor throws before any scaling is done.
    if (scaleFactor == ScaleFactors.UNSPECIFIED) {
        Preconditions.throwIllegalState("ScaleFactor is unspecified")
    }
    val scaledWidth = Float.fromBits((scaleFactor shr 32).toInt()) * width
    val height = PackedSize.height(originalSize)
    if (scaleFactor == ScaleFactors.UNSPECIFIED) {
        Preconditions.throwIllegalState("ScaleFactor is unspecified")
    }
    val scaledHeight = Float.fromBits((scaleFactor and 0xFFFFFFFFL).toInt()) * height
    return Sizes.size(scaledWidth, scaledHeight)
}
fun describeToken(b: Byte): String {
    // Any code not listed, such as 0 or 3, is reported as "valid token".
    return when (b.toInt()) {
        1 -> "quotation mark '\"'"
        6 -> "start of the object '{'"
        7 -> "end of the object '}'"
        8 -> "start of the array '['"
        9 -> "end of the array ']'"
        2 -> "string escape sequence '\\'"
        127 -> "invalid token"
        4 -> "comma ','"
        5 -> "colon ':'"
        10 -> "end of the input"
        else -> "valid token"
    }
}
internal class DefaultSupport : MapFactory, RumEventSourceProvider, Serializable2 {

    override fun create() = mutableMapOf<Any?, Any?>()

    override fun serialize(model: RumEventMeta): String? {
        return when (model) {
            is RumEventMeta.RumViewMeta -> {
                model.toJson().toString()
            }
        }
    }

    /**
     * Time since boot, counting deep sleep, so it keeps rising when the wall clock is changed.
     */
    override fun elapsedRealtime() = SystemClock.elapsedRealtime()

    override fun currentTimeMillis() = System.currentTimeMillis()
}
