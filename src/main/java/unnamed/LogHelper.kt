/*
 * Android logging wrappers that reach Log one call at a time and can append a formatted throwable,
 * alongside unrelated helpers for text layout lookup, multi-paragraph drawing, serialization
 * missing-field errors, continuation names and a Retrofit converter. Each log method formats its
 * message with formatLogMessage inside the shared lock before passing it to Log.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.text.Layout
import android.text.TextUtils
import android.util.Log
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.style.TextDecoration
import java.net.UnknownHostException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import org.koin.core.Koin
import org.koin.core.qualifier.StringQualifier
import retrofit2.Converter

object LogHelper : Converter<Any, Any> {
    @JvmField
    val defaultInstance: LogHelper = LogHelper
    var logger: Koin? = null
    @JvmField
    val instance = LogHelper
    /**
     * Shared monitor held by every log method and by the cause-chain walk in formatLogMessage.
     */
    private val LOCK = Any()

    fun debug(tag: String, msg: String) {
        synchronized(LOCK) { Log.d(tag, formatLogMessage(msg)) }
    }

    fun error(tag: String, msg: String) {
        synchronized(LOCK) { Log.e(tag, formatLogMessage(msg)) }
    }

    fun info(tag: String, msg: String) {
        synchronized(LOCK) { Log.i(tag, formatLogMessage(msg)) }
    }

    /**
     * Returns msg unchanged when t is null. Otherwise each trace line goes below msg, indented two
     * spaces: msg "fail" with trace "A\nB" gives "fail\n  A\n  B\n".
     */
    fun formatLogMessage(msg: String, t: Throwable? = null): String {
        var errorTrace: String? = null
        if (t != null) {
            // Taking LOCK again when called from a log method is allowed because JVM monitors are
            // reentrant.
            synchronized(LOCK) {
                var cause: Throwable? = t
                while (cause != null) {
                    // Any UnknownHostException anywhere in the cause chain replaces the whole
                    // stack trace with this short marker.
                    if (cause is UnknownHostException) {
                        errorTrace = "UnknownHostException (no network)"
                        break
                    }
                    cause = cause.cause
                }
                // The trace is trimmed before tabs become four spaces, so only outer whitespace is
                // removed.
                if (errorTrace == null) errorTrace = Log.getStackTraceString(t).trim().replace("\t", "    ")
            }
        }
        // isEmpty treats both a null trace and an empty one as nothing to append.
        return if (!TextUtils.isEmpty(errorTrace)) msg + "\n  " + errorTrace!!.replace("\n", "\n  ") + '\n' else msg
    }

    fun errorWithThrowable(tag: String, msg: String, t: Throwable?) {
        synchronized(LOCK) { Log.e(tag, formatLogMessage(msg, t)) }
    }

    /**
     * Shifts right, then keeps the low five bits: number 108 (0b1101100) with bitsNumber 2 gives
     * 0b11011, which is 27.
     */
    fun extractBits(number: Int, bitsNumber: Int): Int {
        return number shr bitsNumber and 0x1F
    }

    fun newNamedDescriptor(name: String): StringQualifier {
        return StringQualifier(name)
    }

    fun identityHexString(e: Any): String {
        return Integer.toHexString(System.identityHashCode(e))
    }

    fun warn(tag: String, msg: String) {
        synchronized(LOCK) { Log.w(tag, formatLogMessage(msg)) }
    }

    fun warnWithThrowable(tag: String, msg: String, t: Throwable?) {
        synchronized(LOCK) { Log.w(tag, formatLogMessage(msg, t)) }
    }

    /**
     * Paints the paragraphs top to bottom, moving the canvas down by each paragraph's height; the
     * canvas ends up translated by their total height.
     */
    fun drawChildren(
        t: MultiParagraph, dv: Canvas, gs: Brush,
        f: Float, m: Shadow?, z: TextDecoration?, y: DrawStyle?, i: BlendMode,
    ) {
        for (ci in t.paragraphInfoList) {
            ci.paragraph.paint(dv, gs, f, m, z, y, i)
            dv.translate(0f, ci.paragraph.height)
        }
    }

    fun lineForTextOffset(layout: Layout, textOffset: Int, before: Boolean): Int {
        if (textOffset <= 0) return 0

        if (textOffset >= layout.text.length) return layout.lineCount - 1

        var line = layout.getLineForOffset(textOffset)
        val viewableStart = layout.getLineStart(line)
        val viewableEnd = layout.getLineEnd(line)

        if (viewableStart == textOffset || viewableEnd == textOffset) {
            if (viewableStart == textOffset) {
                if (before) {
                    line--
                }
            } else if (!before) {
                line++
            }
        }

        return line
    }

    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    /**
     * A source that is not Identifiable throws ClassCastException; otherwise the result of
     * isValid() is returned.
     */
    override fun convert(source: Any): Any {
        return (source as Identifiable).isValid()
    }

    fun toNote(lg: JournalEvent): JournalNoteMessage {
        return JournalNoteMessage(lg.id, lg.created, lg.conversationId, lg.createdBy, lg.content)
    }

    /**
     * Always throws. Element i counts as missing when bit i is set in bitMaskWithFFSet but clear
     * in bitMaskWithFirstFFSet: 0b101 and 0b111 give 0b010, so only element 1 is reported. Only
     * elements 0 to 31 can be reported.
     */
    fun throwMissingFields(bitMaskWithFirstFFSet: Int, bitMaskWithFFSet: Int, descriptor: SerialDescriptor) {
        val missingFieldsBitMask = bitMaskWithFirstFFSet.inv() and bitMaskWithFFSet
        val missingFields = mutableListOf<String>()
        for (i in 0 until 32) {
            if (missingFieldsBitMask and (1 shl i) != 0) {
                missingFields += descriptor.getElementName(i)
            }
        }
        // One missing field gets a singular message, and several get the list form.
        val exceptionMessage = descriptor.serialName.let { serialName ->
            if (missingFields.size == 1) "Field '${missingFields[0]}' is required for type with serial name '$serialName', but it was missing"
            else "Fields $missingFields are required for type with serial name '$serialName', but they were missing"
        }
        throw MissingFieldException(missingFields, exceptionMessage, null)
    }

    /**
     * A DispatchedContinuation keeps its own toString. Other continuations get toString plus the
     * identity hash in hex, or the class name plus the hash if toString throws.
     */
    fun safeToString(o: Continuation<*>): String {
        if (o is DispatchedContinuation) return (o as Any).toString()
        return runCatching { "${(o as Any).toString()}@${identityHexString(o as Any)}" }
            .getOrElse { "${o.javaClass.name}@${identityHexString(o as Any)}" }
    }
}
