/*
 * Shows a Compose image viewer inside an info dialog fragment. onCreateView reads the Parcelable
 * Parameters stored under the "parameters" argument key and converts its images to an immutable
 * list. It then passes both into ImageViewerContent inside PatientTheme. requireArguments throws
 * if no arguments bundle was set, so callers must attach one before the view is created.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.collections.immutable.toImmutableList
import kotlinx.parcelize.Parcelize

class ImageViewerFragment : BaseInfoDialogFragment(0) {
    override val banner: HomeSection = HomeSection.GallerySection.INSTANCE

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val parameters = requireArguments().getParcelableNotNull<Parameters>("parameters")
        val images = parameters.images.toImmutableList()
        return composeView {
            PatientTheme {
                ImageViewerContent(
                    images,
                    parameters,
                )
            }
        }
    }

    @Parcelize
    data class Parameters(
        val images: List<FullscreenableImage>,
        val initialImageKey: String
    ) : Parcelable

}
