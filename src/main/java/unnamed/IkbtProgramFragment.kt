/*
 * Hosts a Compose screen inside a Hilt-injected fragment and turns the view model's one-off events
 * into navigation. The view is a compose view whose content is the action bar composable built
 * with this fragment, which reads the lazy view model. Once the view exists, events from the view
 * model are collected on the view lifecycle, and each event either clears the navigation stack or
 * opens a link outside the app. The navigator must be injected before the view is created.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.viewModels
import javax.inject.Inject
import kotlinx.coroutines.launch

class IkbtProgramFragment : HiltInjectableFragment() {

    /**
     * Identifies this fragment's destination for the base fragment.
     */
    override val screen: Route3 = Destination.IkbtProgram.INSTANCE

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * The screen's view model, resolved on first use; the Java body (ActionBarComposable and its
     * actions) reads it through this Lazy.
     */
    @JvmField
    val viewModel: Lazy<IkbtProgramViewModel> = viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        ComposeWidget {
            // The composable is called directly with the current composer and a changed-flags
            // value of 0.
            ActionBarComposable(this@IkbtProgramFragment).invoke(currentComposer, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using the view lifecycle owner ends collection when the view is destroyed, even though
        // the fragment itself may live on.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below STARTED and restarted when it
            // starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Reading value here creates the view model on first collection, if nothing
                    // has created it already.
                    viewModel.value.eventFlow.collect { event ->
                        when (event) {
                            is IkbtProgramViewModel.ProgramEvent.NavigateBack -> {
                                // A back event clears the whole stack instead of popping only this
                                // screen.
                                navigator.popAll()
                            }

                            is IkbtProgramViewModel.ProgramEvent.NavigateToWeb -> {
                                navigator.openUrlExternally(event.url)
                            }
                        }
                    }
                }
            }
        }
    }
}
