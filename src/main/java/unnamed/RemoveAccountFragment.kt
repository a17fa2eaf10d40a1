/*
 * Shows the remove-account screen as a Compose view and reacts to one-off events from the view
 * model. Two boolean arguments decide whether the reason form's header and description are hidden,
 * and the view model's uiState is collected so that RemoveAccountContent recomposes as it changes.
 * While the view is at least STARTED, a coroutine collects eventFlow. A navigate-to-login event
 * shows the activity's progress indicator and pops all destinations. An error event opens a
 * CommonInfoDialog with fixed strings.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch

class RemoveAccountFragment : HiltComponentFragment() {

    @Inject
    lateinit var navigator: AppNavigator
    override val screen: Route3 = UiDestination.RemoveAccount.INSTANCE

    override fun showTabBar(): Boolean = false

    /**
     * The screen's view model, resolved on first use; the reason form's handler reads it.
     */
    internal val viewModelLazy: Lazy<LogoutViewModel> = viewModels()
    /**
     * Delegates to viewModelLazy, so the fragment, ReasonActionHandler and the goodbye dialog's
     * dismiss handler all use the same view model instance.
     */
    private val viewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            val uiState by viewModel.uiState.collectAsState()
            // A missing key reads as false, so the header and description show unless the
            // arguments set these flags to true; requireArguments throws if the fragment has no
            // arguments bundle.
            val headerArg = requireArguments().getBoolean("headerArg", false)
            val descriptionArg = requireArguments().getBoolean("descriptionArg", false)

            ComposeWidget {
                RemoveAccountContent(headerArg, descriptionArg, uiState, this@RemoveAccountFragment)
            }
        }.also {
            // Tied to the view's lifecycle rather than the fragment's: repeatOnLifecycle cancels
            // the collector when the view drops below STARTED and relaunches it when the view is
            // started again.
            val lifecycleOwner = viewLifecycleOwner
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.eventFlow.collect { event ->
                        when(event) {
                            is LogoutViewModel.ScreenEvent.NavigateToLoginScreen -> {
                                (requireActivity() as? BaseActivity)?.setProgressVisible(true)
                                // If the activity is not a BaseActivity, the progress step is
                                // skipped and the pop still happens.
                                navigator.popAll()
                            }
                            is LogoutViewModel.ScreenEvent.ShowErrorDialog -> {
                                // The dialog text comes from fixed string resources, not from the
                                // event.
                                val data = DialogData2(
                                    title = UiText.ResourceText(R.string.some_error_occurred_title),
                                    description = UiText.ResourceText(R.string.dialog_validity_period_is_wrong_message)
                                )
                                val commonInfoDialog = CommonInfoDialog()
                                // The dialog reads its content and id from these argument keys; it
                                // is shown with no tag on the child fragment manager.
                                commonInfoDialog.arguments = bundleOf("dialogData" to data, "argDialogId" to 0)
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

/**
 * The remove account screen: the reason form (its header and description hidden as the arguments
 * ask) and, once the account is removed, the goodbye dialog that logs out.
 */
@Composable
internal fun RemoveAccountContent(
    hideHeader: Boolean,
    hideDescription: Boolean,
    uiState: LogoutViewModel.UiState,
    fragment: RemoveAccountFragment,
) {
    // The Box overlays both dialogs, and both receive the same uiState; GoodbyeDialog is drawn
    // last, so it sits above the form.
    Box {
        EditableDialog(
            state = uiState,
            title = UiText.ResourceText(R.string.remove_account_title),
            hideHeader = hideHeader,
            hideFooter = hideDescription,
            editTextTitle = UiText.ResourceText(R.string.remove_account_reason_title),
            editTextPlaceholder = UiText.ResourceText(R.string.remove_account_reason_hint),
            removeButtonText = UiText.ResourceText(R.string.remove_account_button),
            closeButtonText = UiText.ResourceText(R.string.remove_account_close),
            onRemoveClicked = ReasonActionHandler(fragment),
            onCloseClicked = { fragment.navigator.navigateBack() },
        )
        // Dismissing the goodbye dialog sends Logout to the view model through
        // viewModelLazy.value.
        GoodbyeDialog(
            state = uiState,
            title = UiText.ResourceText(R.string.remove_account_goodbye_title),
            description = UiText.ResourceText(R.string.remove_account_goodbye_description),
            onDismiss = { fragment.viewModelLazy.value.handleAction(LogoutViewModel.LogoutAction.Logout) },
        )
    }
}
