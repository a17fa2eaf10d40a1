/*
 * Forwards a click to the delete callback with the holder's adapter position, read at click time,
 * and its item view.
 */
package unnamed

import android.view.View

internal class DeleteImageClickListener(
    private val onDeleteImageClick: (position: Int, root: View) -> Unit,
    private val holder: UploadImageAdapter.ImageViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) =
        onDeleteImageClick(holder.bindingAdapterPosition, holder.itemView)
}
