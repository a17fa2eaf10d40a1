/*
 * RecyclerView holder that keeps a chat action handler and exposes its item view as a ComposeView.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

public class ComposeViewHolder9(
  view: View,
  @JvmField public val listener: ChatActionHandler,
) : RecyclerView.ViewHolder(view) {
  /**
   * Throws ClassCastException at construction if the view passed in is not a ComposeView.
   */
  public val composeView: ComposeView = itemView as ComposeView
}
