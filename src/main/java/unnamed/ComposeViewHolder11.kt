/*
 * Shows a ComposeView as a RecyclerView row and exposes it with its concrete type.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder11(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The cast fails with ClassCastException if the holder is built with any view other than a
     * ComposeView.
     */
    @JvmField
    val composeView: ComposeView = itemView as ComposeView
}
