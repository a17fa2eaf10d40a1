package unnamed

import coil.ImageLoader
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/**
 * Chat list row of the conversation's booking (view type 22).
 */
class ComposeBookingInfoViewHolder(
    view: View,
    @JvmField
    val carealotConfig: CarealotConfig,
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
