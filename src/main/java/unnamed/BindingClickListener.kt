/*
 * Forwards a click to the callback with the holder's adapter position, read at click time, and the
 * stored item view rather than the clicked view.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class BindingClickListener(private val onItemClick: (position: Int, view: View) -> Unit?, private val holder: RecyclerView.ViewHolder, private val itemView: View) : View.OnClickListener {
    override fun onClick(view: View) {
        onItemClick.invoke(holder.bindingAdapterPosition, itemView)
    }
}
