/*
 * Holds a RecyclerView row whose item view must be a ComposeView, plus the chat action handler and
 * tracking callback.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

internal class ComposeViewHolder6(
    view: View,
    @JvmField val listener: ChatActionHandler,
    @JvmField val analyticsListener: (ChatTrackingEvent) -> Unit,
) : RecyclerView.ViewHolder(view) {
    val composeView: ComposeView

    init {
        // Construction throws ClassCastException if the view is not a ComposeView.
        this.composeView = itemView as ComposeView
    }
}
