/*
 * Shows prescription content in a dialog fragment built with Compose under a fixed light help
 * theme, taking its view model from the Koin instance returned by ChatKoinContext.get(). While the
 * view is at least STARTED, it collects two view-model streams side by side. A close-search
 * navigation event posts its result to the parent and pops the back stack, and each dialog event
 * is shown through showInfoDialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

internal class PrescriptionFragment : BaseInfoDialogFragment(0), KoinComponent {
    override fun getKoin(): Koin = ChatKoinContext.get()

    override val banner: HomeSection
        get() = HomeSection.PrescriptionSearchSection.INSTANCE

    private val viewModel by viewModel<ConversationListModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_HelpLight)
        val designSystem = DesignSystemBridge(contextThemeWrapper)
        return composeView {
            PrescriptionContent(
                designSystem,
                ClearBackStackAction(this@PrescriptionFragment)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
            // starts them again on return, so no events are handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.navigationFlow.collect {
                        if (it is ConversationListModel.NavigationEvent.CloseNavigationSearch) {
                                // The result is posted under the key "prescription_close" with the
                                // bundle entry "result" before the pop, so a listener registered
                                // on the parent manager receives it.
                                setFragmentResult(
                                
                                "prescription_close", bundleOf(
    
                                "result" to it.result
    )
    )
                                parentFragmentManager.popBackStack()
                        }
                    }
                }
                launch {
                    viewModel.dialogs.collect {
                        showInfoDialog(it, 0)
                    }
                }
            }
        }
    }
}
