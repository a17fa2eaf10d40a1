package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/**
 * Chat list row of a blocked message (view type 4).
 */
class ComposeContentViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    /**
     * The cast throws ClassCastException unless the holder was created with a ComposeView.
     */
    @JvmField
    val composeView: ComposeView = itemView as ComposeView
}
