/*
 * Runs one of several deferred actions on a target object, chosen by an integer kind fixed at
 * construction. Each branch casts the target to the type that kind expects, so a kind that does
 * not match its target throws ClassCastException. Kind 2 is the longest path. It loads an emoji
 * font from a font fetch result, builds a typeface and reads its metadata under trace sections. It
 * then reports either the result or the failure under a shared lock.
 */
package unnamed

import android.graphics.Typeface
import android.os.Trace
import android.view.View
import com.opentok.android.SubscriberKit
import com.rajat.pdfviewer.PdfRendererView
import java.nio.MappedByteBuffer

class DispatchRunnable15(
    val kind: Int,
    val target: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as androidx.media3.ui.V).C(false)
            1 -> {
                val tvh = target as DropdownMenuEndIconDelegate
                // The popup's current visibility is read once and copied to both the showing state
                // and the touched flag, so the two cannot disagree.
                val isPopupShowing: Boolean = tvh.autoCompleteTextView.isPopupShowing
                tvh.setDropDownShowing(isPopupShowing)
                tvh.dropDownTouched = isPopupShowing
            }
            2 -> {
                val gt: androidx.emoji2.text.S.V = target as androidx.emoji2.text.S.V
                val cor = gt.Z
                synchronized(cor) {
                    // The lock is taken before this check so the field is not cleared while it is
                    // being read; a null field ends the run with no work.
                    if (gt.F == null) {
                        return
                    }
                }
                try {
                    val e = gt.Z()
                    val i = e.resultCode
                    if (i == 2) {
                        synchronized(gt.Z) {
                        }
                    }
                    // Any result code other than 0 is turned into an exception, which the outer
                    // catch routes to the failure path.
                    if (i != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (${i})")
                    }
                    val byteBuffer: androidx.emoji2.text.F
                    try {
                        val runnable = TraceSupport.level
                        // Each beginSection is closed on both paths: on success by the ends after
                        // each block, and on failure by the matching catch before it rethrows. The
                        // sections therefore stay balanced whichever step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface: Typeface? = TypefaceFactory.instance.create(
                            gt.Code,
                            arrayOf(e),
                            0
                        )
                        val bufferForEntryOrNull: MappedByteBuffer? =
                            FontFiles.mapFile(gt.Code, e.uri)
                        // A failure to map the file or to create the typeface is reported as one
                        // error, before any metadata is read.
                        if (bufferForEntryOrNull == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            byteBuffer = androidx.emoji2.text.F(typeface, JsonViewUtils.readTableMetadata(bufferForEntryOrNull))
                            Trace.endSection()
                        } catch (e2: Throwable) {
                            val runnable2 = TraceSupport.level
                            Trace.endSection()
                            throw e2
                        }
                    } catch (e3: Throwable) {
                        val runnable3 = TraceSupport.level
                        Trace.endSection()
                        throw e3
                    }
                    Trace.endSection()
                    // The result is handed over under the same lock used for the null check, and
                    // gt.V() runs afterwards on both the success and the failure path.
                    synchronized(gt.Z) {
                        val d: androidx.emoji2.text.Z.D? = gt.F
                        d?.V(byteBuffer)
                    }
                    gt.V()
                } catch (e4: Throwable) {
                    synchronized(gt.Z) {
                        val d2: androidx.emoji2.text.Z.D? = gt.F
                        d2?.Code(e4)
                    }
                    gt.V()
                }
            }
            3 -> {
                val i2 = PdfRendererView.g
                val view = target as PdfRendererView
                val vBinding = view.pageNo
                // Sets the page number view of the PDF viewer to GONE.
                vBinding.visibility = View.GONE
            }
            4 -> (target as StartableHolder).startable.start()
            else -> SubscriberKit.m(target as SubscriberKit)
        }
    }
}
