/*
 * Hosts the add-vaccination screen as a Compose tree bound to its view model, and turns the view
 * model's one-off effects into navigation or an error dialog. Effects are collected in
 * onViewCreated and only while the view lifecycle is at least STARTED.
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
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddVaccinationFragment : BaseFragment() {
    /**
     * Reports the AddVaccination destination held in the dispatcher field to the base class.
     */
    override val screen: Route3
        get() = dispatcher

    @Inject
    lateinit var navigator: AppNavigator

    val dispatcher = Destination.AddVaccination.INSTANCE

    val viewModel by viewModels<AddVaccinationViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            ComposeWidget {
                AddVaccinationContent(viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // effects are not handled while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect {
                        when (it) {
                            is AddVaccinationViewModel.UiEffect.NavigateBack -> {
                                // The back effect calls popAll on the navigator rather than a
                                // single pop.
                                navigator.popAll()
                            }

                            is AddVaccinationViewModel.UiEffect.NavigateToErrorDialog -> {
                                DialogLauncher.show(this@AddVaccinationFragment, it.dialogData, 0)
                            }
                        }
                    }
                }
            }
        }
    }
}
