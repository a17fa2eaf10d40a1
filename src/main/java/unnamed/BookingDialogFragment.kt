package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import coil.ImageLoader
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

/**
 * The chat's booking sheet: books a new time or moves a booking ("booking_mode"), for the
 * conversation and booking its arguments name. The booking view model reads those arguments.
 */
class BookingDialogFragment : BottomSheetDialogFragment() {

    private val imageLoader: ImageLoader by getKoin().inject(named("CORE_IMAGE_LOADER"))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { BookingPreview(imageLoader) }
        }
}
