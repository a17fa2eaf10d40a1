package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RemoveAccountFragment : HiltComponentFragment() {

    override lateinit var navigator: AppNavigator
    override val destination: Route3 = UiDestination.RemoveAccount
    override val isTopLevel: Boolean = false

    private val viewModel: LogoutViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            val uiState by viewModel.uiState.collectAsState()
            // A missing arguments bundle throws here, while an absent key reads as false.
            val headerArg = requireArguments().getBoolean("headerArg", false)
            val descriptionArg = requireArguments().getBoolean("descriptionArg", false)

            ComposeWidget {
                RemoveAccountContent(headerArg, descriptionArg, uiState, this@RemoveAccountFragment)
            }
        }.also {
            // Collection is tied to the view's lifecycle, so it stops when the view is destroyed
            // even if the fragment lives on.
            val lifecycleOwner = viewLifecycleOwner
            lifecycleOwner.lifecycleScope.launch {
                // Events are collected only while the view is at least STARTED, and collection
                // restarts on each return to STARTED.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.eventFlow.collect { event ->
                        when(event) {
                            is LogoutViewModel.ScreenEvent.LogoutCompleted -> {
                                navigator.setLoading(true)
                                navigator.popAll()
                            }
                            is LogoutViewModel.ScreenEvent.ShowErrorDialog -> {
                                val data = DialogData2(
                                    title = UiText.ResourceText(R.string.some_error_occurred_title),
                                    description = UiText.ResourceText(R.string.dialog_validity_period_is_wrong_message)
                                )
                                val commonInfoDialog = CommonInfoDialog()
                                // The dialog reads its content and id from these two argument
                                // keys.
                                commonInfoDialog.arguments = bundleOf("dialogData" to data, "argDialogId" to 0)
                                // The dialog is a child of this fragment, so it goes away with it.
                                commonInfoDialog.show(childFragmentManager, null)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
