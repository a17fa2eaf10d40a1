/*
 * View holder whose item view must be a ComposeView, or the cast throws on construction, carrying
 * the config and image loader for binding.
 */
package unnamed

import coil.ImageLoader
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder4(
    view: View,
    @JvmField val carealotConfig: CarealotConfig,
    @JvmField val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(view) {

    val composeView = itemView as ComposeView

}
