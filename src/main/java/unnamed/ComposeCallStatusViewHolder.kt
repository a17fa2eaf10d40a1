package unnamed

import coil.ImageLoader
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/**
 * Chat list row of a booked call (view type 8); analyticsListener tracks what the row's actions send.
 */
class ComposeCallStatusViewHolder(
    view: View,
    @JvmField
    val carealotConfig: CarealotConfig,
    @JvmField
    val imageLoader: ImageLoader,
    @JvmField
    val analyticsListener: (ChatTrackingEvent) -> Unit,
) : RecyclerView.ViewHolder(view) {
    /**
     * The cast throws ClassCastException unless the holder was created with a ComposeView.
     */
    @JvmField
    val composeView: ComposeView = itemView as ComposeView
}
