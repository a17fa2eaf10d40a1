/*
 * Runnable that picks one of four actions by an integer kind and casts target to the type that
 * kind expects.
 */
package unnamed

import se.elnefen.presentation.view.widget.ProgressLayout

// kind selects which action runs against target
class DelayedAction(private val kind: Int, private val target: Any) : Runnable {

    /**
     * Builds a kind 0 action, so run calls onFirstFrameRendered on callback.
     */
    constructor(callback: FrameCallback, frame: FrameTracker.Frame, listener: FrameListener) : this(
        0,
        callback
    )

    override fun run() {
        // A target of the wrong type throws ClassCastException, and every kind other than 0, 1 or
        // 2 falls to ProgressLayout.
        when (this.kind) {
            0 -> (target as FrameCallback).onFirstFrameRendered()

            1 -> (target as () -> Unit).invoke()
            2 -> (target as DialogFragmentHost).update()
            else -> {
                (this.target as ProgressLayout).apply {
                    setVisibility(0)
                    // Wall-clock milliseconds when the layout became visible.
                    this.shownAt = System.currentTimeMillis()
                }
            }
        }
    }
}
