package unnamed

import coil.ImageLoader
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/**
 * Chat list row of an upload request or a bot's image reply (view type 16); its image group loads with imageLoader.
 */
class ViewHolderAdapter(
    view: View,
    @JvmField
    val imageLoader: ImageLoader,
    @JvmField
    val listener: ChatActionHandler,
) : RecyclerView.ViewHolder(view) {
    /**
     * The cast throws ClassCastException unless the holder was created with a ComposeView.
     */
    @JvmField
    val composeView: ComposeView = itemView as ComposeView
}
