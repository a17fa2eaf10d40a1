package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IkbtProgramFragment : Fragment(), Tracking {

    override val trackingScreen = Destination.IkbtProgram

    @Inject
    lateinit var navigator: AppNavigator

    private val viewModel: IkbtProgramViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        PatientTheme {
            ComposeWidget(Modifier.actionBar(), closeAction = navigator::popAll)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the view lifecycle, so collection ends when the view is destroyed even if the
        // fragment survives.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is STARTED; stopping cancels collection and starting
            // restarts it, so navigation does not run in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.eventFlow.collect { event ->
                        when (event) {
                            is IkbtProgramViewModel.ProgramEvent.CloseEvent -> {
                                navigator.popAll()
                            }

                            is IkbtProgramViewModel.ProgramEvent.NavigateToWebEvent -> {
                                navigator.openUrlExternally(event.url)
                            }
                        }
                    }
                }
            }
        }
    }
}
