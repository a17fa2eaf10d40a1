package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChatV2Fragment
    : BaseInfoDialogFragment(0), KoinComponent {
    internal val vm by viewModel<ChatV2ViewModel>()
    internal val bannerManager by inject<BannerManager>()
    // This throws ClassCastException if the fragment is not hosted inside a ChatContainerFragment.
    private val parent get() = parentFragment as ChatContainerFragment
    override val banner: HomeSection? get() = null
    // The screen's scaffold, kept here so that the permission results can show their messages in it
    internal val scaffoldState = ScaffoldState(DrawerState(DrawerValue.Closed), SnackbarHostState())

    // The call's camera and microphone, asked for when the call button is pressed: a grant goes on
    // to the call, a refusal tells why they are needed
    private val callPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.isNotEmpty() && results.values.all { it }) vm.startCall() else lifecycleScope.launch { callPermissionsResult(scaffoldState, requireActivity()) }
        }

    // Saving a chat file to the device's storage: the grant saves it
    private val saveFilePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                vm.performAction(ChatEvent2.SaveFilePermissionGranted)
                lifecycleScope.SaveFilePermissionResult(scaffoldState, requireActivity())
            }
        }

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
                launch {
                    vm.navigationEvents.collect { event -> onNavigationEvent(event) }
                }
            }
        }
    }

    // The screen's actions go to the view model; a file to save asks for the storage permission first
    fun onAction(action: ChatEvent2) {
        if (action is ChatEvent2.SaveFilePermissionCalled) saveFilePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
        vm.performAction(action)
    }

    /**
     * Where the view model's navigation events go: the container's dialogs and screens, the call
     * activity, the app's navigator to leave the chat (the activity finishes when no app navigator
     * hosts the chat). The call button asks for the call's permissions; a copied text goes on the
     * clipboard; an image opens the container's image viewer. Picking images has no sender in the
     * view model yet.
     */
    private fun onNavigationEvent(event: NavigationEvent7) {
        when (event) {
            NavigationEvent7.Refresh -> vm.updateMessages()
            NavigationEvent7.NavigateBack, NavigationEvent7.Done -> {
                val navigator = (activity as? BaseActivity)?.appNavigator
                if (navigator != null) navigator.close() else requireActivity().finish()
            }
            is NavigationEvent7.NavigateToCall -> startActivity(
                Intent(event.callActivityIntent).apply {
                    flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("conversation_id", event.callData.conversationId)
                    // The view model sets the first flag when no call is active: a new call.
                    putExtra("is_new_call", event.callData.videoOn)
                    putExtra("use_custom_theme", event.callData.micOff)
                }
            )
            // With a permission missing the in-app dialog tells why first; its allow asks for them
            NavigationEvent7.RequestCallPermissions ->
                if (requireContext().hasAllPermissions(PermissionGroups2.mediaPermissions)) vm.startCall() else vm.performAction(ChatEvent2.ShowCallPermissionsDialog)
            NavigationEvent7.OpenCallPermissions -> callPermissionsLauncher.launch(PermissionGroups2.mediaPermissions.toTypedArray())
            is NavigationEvent7.NavigateToAddressSheet -> parent.startConversation(event.parentId, event.conversationId)
            is NavigationEvent7.NavigateToQueueTypeDescription -> parent.showQueueDialog(event.queueName)
            is NavigationEvent7.NavigateToBooking -> parent.showCreateBookingDialog(event.parentId, event.conversationId, event.filter)
            is NavigationEvent7.NavigateToEditBooking -> parent.showEditBookingDialog(event.bookingId, event.conversationId)
            is NavigationEvent7.NavigateToPrescriptionSearch -> parent.showWidgetDialog(event.id)
            is NavigationEvent7.OpenExternalPdfViewer ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.urlValue)))
            is NavigationEvent7.NavigateToImageGallery ->
                parent.showImageViewer(event.imageKey, event.images.filterIsInstance<FullscreenableImage>())
            // A copied text goes on the clipboard, and the screen says so
            is NavigationEvent7.TextCopied -> {
                requireContext().getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(null, event.text))
                Snackbar.make(requireView(), event.message.resolve(requireContext()), Snackbar.LENGTH_SHORT).show()
            }
            is NavigationEvent7.ShowSnackBar ->
                Snackbar.make(requireView(), event.message.resolve(requireContext()), Snackbar.LENGTH_SHORT).show()
            else -> Unit
        }
    }

}
