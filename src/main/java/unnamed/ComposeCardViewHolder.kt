/*
 * RecyclerView holder whose item view must be a ComposeView, carrying the config, image loader and
 * action handler that the bound content uses.
 */
package unnamed

import coil.ImageLoader
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeCardViewHolder(
    view: View,
    @JvmField val carealotConfig: CarealotConfig,
    @JvmField val imageLoader: ImageLoader,
    @JvmField val listener: ChatActionHandler,
) : RecyclerView.ViewHolder(view) {

    /**
     * The cast throws ClassCastException if the holder is built with any other view type.
     */
    val composeView = itemView as ComposeView
}
