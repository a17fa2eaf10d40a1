/*
 * RecyclerView holder whose item view must be a ComposeView, otherwise the cast throws; it also
 * carries an image loader and listener.
 */
package unnamed

import coil.ImageLoader
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

internal class SearchHandler(
    view: View,
    @JvmField val imageLoader: ImageLoader,
    @JvmField val listener: ChatActionHandler
) : RecyclerView.ViewHolder(view) {

    val composeView: ComposeView = itemView as ComposeView
}
