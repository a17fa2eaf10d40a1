package unnamed

import com.opentok.android.SubscriberKit
import com.rajat.pdfviewer.PdfRendererView

/**
 * kind 0 only checks the target's type, and kind 1 restarts the animator and reschedules the
 * pending task with 2000. Every other kind is treated as a SubscriberKit, and a mismatched target
 * throws ClassCastException.
 */
internal class DispatchRunnable(
    private val kind: Int,
    private val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            // Only the type of the target is checked; there is nothing else to do.
            0 -> target as PdfRendererView
            1 -> {
                val holder = target as ProgressHolder
                holder.animator.start()
                holder.schedule(holder.pendingTask, 2000L)
            }
            else -> SubscriberKit.u(target as SubscriberKit)
        }
    }
}
