/*
 * A RecyclerView holder that keeps config, a chat action handler and analytics next to its
 * ComposeView item.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder3(view: View, @JvmField val carealotConfig: CarealotConfig, @JvmField val listener: ChatActionHandler, @JvmField val analytics: Analytics) : RecyclerView.ViewHolder(view) {
    /**
     * The cast throws unless the item view is a ComposeView.
     */
    val composeView = itemView as ComposeView
}
