package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import unnamed.KoinComponent
import org.koin.core.component.inject

class ChatV2Fragment
    : BaseInfoDialogFragment(0), KoinComponent {
    internal val vm by viewModel<ChatV2ViewModel>()
    internal val bannerManager by inject<BannerManager>()
    // This throws ClassCastException if the fragment is not hosted inside a ChatContainerFragment.
    private val parent get() = parentFragment as ChatContainerFragment
    override val banner: HomeSection? get() = null

    // Injections in this fragment resolve from the isolated Koin instance, not the global one.
    override fun getKoin(): Koin = ChatKoinContext.get()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        PatientTheme {
            ChatV2Content(this@ChatV2Fragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the view's lifecycle stops collection when the view is destroyed, even if the
        // fragment survives.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts on return, so events are never
            // handled while stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each parent event becomes a prescription reply click for that widget.
                    parent.eventFlow.collect { event ->
                        vm.performAction(
                            ChatEvent2.ChatBotPrescriptionReplyClick(
                                parentId = event.widgetId,
                                medicine = event.medicine
                            )
                        )
                    }
                }
            }
        }
    }

}
