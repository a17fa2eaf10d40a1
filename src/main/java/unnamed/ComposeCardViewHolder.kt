package unnamed

import coil.ImageLoader
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeCardViewHolder(
    view: View,
    val carealotConfig: CarealotConfig,
    val imageLoader: ImageLoader,
    val listener: ChatActionHandler,
) : RecyclerView.ViewHolder(view) {

    /**
     * Throws unless the view passed in is a ComposeView.
     */
    val composeView = itemView as ComposeView
}
