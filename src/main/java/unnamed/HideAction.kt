package unnamed

import android.view.View
import se.elnefen.presentation.view.widget.ProgressLayout

// Hides target, a ProgressLayout; kind is kept as given by the caller.
class HideAction(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        (this.target as ProgressLayout).apply {
            // -1 marks the layout as not shown.
            this.shownAt = -1L
            setVisibility(View.GONE)
        }
    }
}
