/*
 * Shows a list of image files in a RecyclerView and loads each file into its item view through the
 * shared Coil ImageLoader. The adapter builds one ImageDeleteHandler from the caller's
 * RemoveImageReference and itself, then gives it to every view holder. Each holder's delete button
 * forwards clicks to that handler through a DeleteImageClickListener. The list is diffed by file
 * equality when it changes.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale
import java.io.File

class UploadImageAdapter(
    private val imageLoader: ImageLoader,
    onDeleteImageClick: RemoveImageReference,
) : ListAdapter<File, UploadImageAdapter.ImageViewHolder>(UploadImageAdapter.ImageDiffCallback) {

    /**
     * Built once per adapter, so every holder shares the same handler.
     */
    private val imageDeleteHandler = ImageDeleteHandler(
        onImageDelete = onDeleteImageClick,
        adapterHandler = this,
    )

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = getItem(position)
        // The request is enqueued and runs asynchronously. The placeholder shows until the file
        // loads, and Scale.FILL makes the image fill the view.
        holder.binding.uploadImage.context.let { context ->
            holder.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(item)
                    .target(holder.binding.uploadImage)
                    .placeholder(R.drawable.image_background_dark)
                    .scale(Scale.FILL)
                    .build(),
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_image_upload,
            parent,
            false,
        )
        return ImageViewHolder(
            view = view,
            imageLoader = imageLoader,
            onDeleteImageClick = imageDeleteHandler,
        )
    }

    object ImageDiffCallback : DiffUtil.ItemCallback<File>() {
        /**
         * File equality compares paths, so a file rewritten at the same path counts as the same
         * item with unchanged contents and is not rebound.
         */
        override fun areItemsTheSame(oldItem: File, newItem: File): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: File, newItem: File): Boolean =
            oldItem == newItem
    }

    class ImageViewHolder(
        view: View,
        val imageLoader: ImageLoader,
        onDeleteImageClick: ImageDeleteHandler,
    ) : RecyclerView.ViewHolder(view) {

        val binding = ItemImageUploadBinding.bind(view)

        /**
         * The listener is set once, when the holder is created rather than on each bind, and it
         * receives the holder itself instead of a fixed position.
         */
        init {
            binding.deleteButton.setOnClickListener(
                DeleteImageClickListener(
                    onDeleteImageClick = onDeleteImageClick,
                    holder = this,
                ),
            )
        }
    }
}
