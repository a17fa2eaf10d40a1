/*
 * Holds one RecyclerView row whose item view must be a ComposeView, or construction throws
 * ClassCastException.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder2(view: View, @JvmField val listener: ChatActionHandler) : RecyclerView.ViewHolder(view) {

    val composeView = itemView as ComposeView
}
