/*
 * RecyclerView holder that exposes its item view as a ComposeView.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder13(view: View, private val listener: ChatActionHandler) : RecyclerView.ViewHolder(view) {
    /**
     * Throws ClassCastException if the holder gets any other View.
     */
    val composeView = itemView as ComposeView
}
