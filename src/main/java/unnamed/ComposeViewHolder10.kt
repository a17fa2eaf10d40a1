/*
 * Holds a list row whose item view must be a ComposeView, plus the row's action listener.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder10(
    view: View,
    @JvmField val listener: ChatActionHandler
) : RecyclerView.ViewHolder(view) {
    val composeView: ComposeView = itemView as ComposeView
}
