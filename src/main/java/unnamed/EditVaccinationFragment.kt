/*
 * Hosts the vaccination editing screen as Compose content and turns the view model's one-off
 * effects into navigation and dialogs. Each dialog is shown with a request code that comes back
 * through the DialogListener callbacks, which route only codes 1 and 2 back to the view model.
 */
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

internal class EditVaccinationFragment : BaseFragment(), CommonInfoDialog.DialogListener {

    /**
     * Being lateinit, reading it before it is assigned throws, which would happen on the first
     * NavigateBack or Done effect.
     */
    lateinit var navigator: AppNavigator

    val destination = Destination.EditVaccination.INSTANCE
    override val screen: Route3
        get() = destination

    private val viewModel: EditVaccinationViewModel by viewModels()

    /**
     * Only confirming the deletion dialog, shown with request code 1, is forwarded; other codes
     * are ignored.
     */
    override fun onDialogConfirmed(dialogId: Int) {
        when (dialogId) {
            1 -> viewModel.handleAction(EditVaccinationAction.ConfirmDelete)
        }
    }

    /**
     * Only dismissing the dose-deleted dialog, shown with request code 2, sends Dismiss; error
     * dialogs use code 0 and reach neither handler.
     */
    override fun onDialogDismissed(dialogId: Int) {
        when (dialogId) {
            2 -> viewModel.handleAction(EditVaccinationAction.Dismiss)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            ComposeWidget {
                EditVaccinationContent(fragment = this@EditVaccinationFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the view's lifecycle rather than the fragment's, so collection ends when the view
        // is destroyed even if the fragment instance remains.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collector when the view drops below STARTED and
            // relaunches it on return, so no dialog or navigation starts while the screen is
            // stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect { event ->
                        when (event) {
                            is ScreenEvent.NavigateBack, is ScreenEvent.Done -> navigator.popAll()

                            is ScreenEvent.ShowErrorDialog -> {
                                DialogLauncher.show(fragment = this@EditVaccinationFragment, data = event.dialogData, requestCode = 0)
                            }

                            is ScreenEvent.ShowConfirmDeletionDialog -> {
                                DialogLauncher.show(
                                    fragment = this@EditVaccinationFragment,
                                    data = CommonDialogData(
                                        title = UiText.ResourceText(R.string.dialog_title_delete_trip),
                                        description = UiText.ResourceText(R.string.dialog_message_delete_trip),
                                        icon = R.drawable.ic_warning_circle,
                                        positiveButtonText = UiText.ResourceText(R.string.button_delete),
                                        negativeButtonText = UiText.ResourceText(R.string.cancel)
                                    ),
                                    requestCode = 1
                                )
                            }

                            is ScreenEvent.ShowDoseWasDeleted -> {
                                DialogLauncher.show(
                                    fragment = this@EditVaccinationFragment,
                                    data = CommonDialogData(
                                        title = UiText.ResourceText(R.string.vaccination_dose_deleted_title),
                                        description = UiText.ResourceText(R.string.vaccination_dose_deleted_subtitle),
                                        icon = R.drawable.ic_check_circle_green,
                                    ),
                                    requestCode = 2
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
