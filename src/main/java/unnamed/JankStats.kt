package unnamed

import android.os.Build
import android.view.View
import android.view.Window

class JankStats(window: Window, private val listener: OnFrameListener) {

    private val holder: FrameMetricsJankListener

    /**
     * Whether JankStats monitoring is enabled.
     */
    var enabled: Boolean = false

    fun interface OnFrameListener {
        fun onFrame(frameData: FrameData)
    }

    init {
        // peekDecorView() is null until the window's decor view exists, so construction fails
        // before then.
        val view = window.peekDecorView() ?: throw IllegalStateException(
            "window.peekDecorView() is null: JankStats can only be created with a Window that has a non-null DecorView"
        )
        // Walk up to the root of the view hierarchy
        var rootView: View = view
        // Shared state lives on the root view, so every JankStats for the same window hierarchy
        // uses one object.
        var parent = view.parent
        while (parent is View) {
            rootView = parent
            parent = rootView.parent
        }
        // Set shared state specific to this window
        var tag = rootView.getTag(R.id.tag_jankstats_holder)
        if (tag == null) {
            // First JankStats instance for this root view - set up fresh shared state object
            tag = MetricsState.SharedState()
            rootView.setTag(R.id.tag_jankstats_holder, tag)
        }
        val sharedState = tag as MetricsState.SharedState
        // A tag set elsewhere may hold no MetricsState yet, so one is filled in here.
        if (sharedState.metricsState == null) sharedState.metricsState = MetricsState()
        holder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                JankFrameMetricsListener(this, view, window)
            } else {
                FrameMetricsJankListener(this, view, window)
            }
        holder.isEnabled = true
        enabled = true
    }

    val threshold = 2.0f

}
