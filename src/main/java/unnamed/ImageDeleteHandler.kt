package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/** Removes one picked image from the images to upload. */
typealias RemoveImageReference = (image: File) -> Unit

/**
 * The delete button of an image row: hands the row's image to onImageDelete. A click on a row
 * that is no longer bound, at RecyclerView.NO_POSITION, removes nothing.
 */
class ImageDeleteHandler(
    private val onImageDelete: RemoveImageReference,
    private val adapterHandler: UploadImageAdapter,
) : (Int, View) -> Unit {
    override fun invoke(position: Int, root: View) {
        if (position != RecyclerView.NO_POSITION) {
            onImageDelete(adapterHandler.currentList[position])
        }
    }
}
