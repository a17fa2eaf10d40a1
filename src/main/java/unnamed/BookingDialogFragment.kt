package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

/**
 * The chat's booking sheet: books a new time or moves a booking ("booking_mode"), for the
 * conversation and booking its arguments name. The booking view model reads those arguments; its
 * navigation events close the sheet (after a move or cancel, or on back) and open links.
 */
class BookingDialogFragment : BottomSheetDialogFragment() {

    private val imageLoader: ImageLoader by getKoin().inject(named("CORE_IMAGE_LOADER"))
    private val viewModel by viewModel<BookingViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { BookingPreview(imageLoader) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationChannel.flow.collect { event ->
                when (event) {
                    BookingViewModel.NavigationEvent.Close -> dismiss()
                    is BookingViewModel.NavigationEvent.OpenLink -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                }
            }
        }
    }
}
