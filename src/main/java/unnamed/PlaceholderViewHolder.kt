package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/**
 * Chat list row held in place of a message still to come (view type 6).
 */
class PlaceholderViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    /**
     * The cast throws ClassCastException unless the holder was created with a ComposeView.
     */
    @JvmField
    val composeView: ComposeView = itemView as ComposeView
}
