package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class AddressDialogFragment() : HiltBaseFragment2() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation.
     */
    private val viewModel: AddressDialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // style resource for the dialog
        setStyle(STYLE_NORMAL, R.style.AddressDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createView(this) {
            // The form takes its fields and region from the address on first composition, so it
            // is composed once the account's address has been loaded.
            if (viewModel.uiState.value.address != null) {
                AddressScreens.AddressScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so it ends when the view is destroyed even if
        // the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and restarts on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only Dismiss events act; every other value is ignored.
                    viewModel.events.collect { navEvent ->
                        if (navEvent is AddressDialogViewModel.NavigationEvent.NavigateBack) {
                            // close the dialog
                            dismiss()
                        }
                    }
                }
            }
        }
    }

}
