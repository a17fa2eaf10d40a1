/*
 * RecyclerView holder for a row whose view must be a ComposeView, carrying a chat handler and
 * analytics.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder7(
    view: View,
    @JvmField val listener: ChatActionHandler,
    @JvmField val analytics: Analytics,
) : RecyclerView.ViewHolder(view) {
    internal val composeView = itemView as ComposeView
}
