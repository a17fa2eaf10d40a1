/*
 * Holds a RecyclerView row whose view must be a ComposeView, otherwise construction fails,
 * together with its chat action handler.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder(
    view: View,
    @JvmField
    val listener: ChatActionHandler
) : RecyclerView.ViewHolder(view) {
    @JvmField
    val composeView: ComposeView = itemView as ComposeView
}
