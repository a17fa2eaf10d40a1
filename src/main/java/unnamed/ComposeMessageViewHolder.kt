package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/**
 * Chat list row of a reply with images (view type 19).
 */
class ComposeMessageViewHolder(
    view: View,
    @JvmField
    val listener: ChatActionHandler,
) : RecyclerView.ViewHolder(view) {
    /**
     * The cast throws ClassCastException unless the holder was created with a ComposeView.
     */
    @JvmField
    val composeView: ComposeView = itemView as ComposeView
}
