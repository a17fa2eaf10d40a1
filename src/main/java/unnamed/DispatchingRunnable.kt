/*
 * Picks one of four actions by kind and casts target to the type that action needs, so a target of
 * the wrong type throws when run.
 */
package unnamed

import android.view.View
import com.opentok.android.SubscriberKit
import com.rajat.pdfviewer.PdfRendererView

// Runs one of several small tasks on its target, chosen by [kind].
internal class DispatchingRunnable(
    private val kind: Int,
    private val target: Any,
) : Runnable {

    /**
     * The frame argument is ignored; this constructor only fixes kind 0, the first-frame callback.
     */
    constructor(target: FrameCallback, unused: FrameRenderer.Frame) : this(0, target)

    override fun run() {
        when (kind) {
            0 -> (target as FrameCallback).onFirstFrameRendered()
            1 -> (target as PdfRendererView).pageNo.visibility = View.GONE
            2 -> (target as ProgressHolder).setState(2)
            else -> SubscriberKit.d(target as SubscriberKit)
        }
    }
}
