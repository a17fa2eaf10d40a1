/*
 * RecyclerView holder for a row whose view must be a ComposeView, otherwise construction throws;
 * it also carries a ChatActionHandler.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

internal class ComposeViewHolder8(
    view: View,
    @JvmField val listener: ChatActionHandler
): RecyclerView.ViewHolder(view) {
    val composeView: ComposeView = itemView as ComposeView
}
