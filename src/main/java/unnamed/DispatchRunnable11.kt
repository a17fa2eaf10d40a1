/*
 * The kind picks both the cast and the action. Kind 0 measures and lays out the Compose view and
 * checks for semantics changes, then clears the checking flag. Kind 1 calls b1 on a carousel
 * layout manager. Kind 2 runs a runner's pending runnable. Any other kind sets a flag on the
 * target. A target of the wrong type throws ClassCastException.
 */
package unnamed

import android.os.Trace
import com.google.android.material.carousel.CarouselLayoutManager

// Runs one of several posted tasks on the target, selected by kind.
class DispatchRunnable11(
    val kind: Int,
    val target: Any,
) : Runnable {

    override fun run() {
        val obj = target
        when (kind) {
            0 -> {
                val delegate = obj as ComposeAccessibilityDelegate
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // This line runs only if both traced steps return, so an exception leaves the flag
                // set.
                delegate.checkingForSemanticsChanges = false
            }
            1 -> (obj as CarouselLayoutManager).b1()
            2 -> {
                val runner = obj as ObserverTask.Runner
                val runnable = runner.pendingRunnable
                if (runnable != null) {
                    runnable.run()
                    // The field is cleared only after run returns.
                    runner.pendingRunnable = null
                }
            }
            else -> (obj as FlagTarget).flagged = true
        }
    }
}
