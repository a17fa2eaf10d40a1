/*
 * Shows the call screen as a Compose view and puts the view model's actions behind runtime
 * permissions. The view model drives the flow: a navigation event either finishes the hosting
 * activity with a conversation id or starts the permission check, which shows an info dialog,
 * launches the system request or runs the view model's pending action at once. Errors come in as
 * dialogs. Dialog button callbacks use the request codes to choose between the permission launcher
 * and opening the conversation. Resume and pause switch keep-screen-on and video hiding in pairs.
 */
package unnamed

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class CallFragment :
    BaseInfoDialogFragment(),
    KoinComponent {
    private val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CarealotImpl>() }
    /**
     * Resolved from Koin on first read, which happens in onCreateView only when the custom theme
     * is requested.
     */
    private val callConfigLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CarealotConfig>() }
    override val banner: HomeSection? = HomeSection.CallSection.INSTANCE
    /**
     * Created on first access without locking; CallSnackbarCallback reaches the view model through
     * this property as well.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<CallViewModel>() }
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. The pending action runs only when every requested permission was
     * granted, so a single denial leaves it unrun; an empty result map also counts as all granted.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.values.all { it }) {
                viewModel.pendingAction?.invoke()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        // requireArguments throws when the fragment has no arguments. With the flag set, the
        // default bridge is still used when the config has no provider or the provider returns
        // null.
        val theme = if (requireArguments().getBoolean("use_custom_theme")) {
            callConfigLazy.value.customThemeProvider?.provideTheme()
                ?: DesignSystemBridge(LocalContext.current)
        } else {
            DesignSystemBridge(LocalContext.current)
        }
        PatientTheme(theme) {
            CallScreen(imageLoader)
        }
    }

    /**
     * Declining the permissions dialog skips the request and goes straight to the conversation;
     * other request codes are ignored.
     */
    override fun onDialogNegative(requestCode: Int) {
        when (requestCode) {
            PERMISSIONS_DIALOG -> viewModel.openEConversation()
        }
    }

    /**
     * Accepting the permissions dialog starts the system request, whose result callback may run
     * the pending action; accepting an error dialog opens the conversation.
     */
    override fun onDialogPositive(requestCode: Int) {
        when (requestCode) {
            PERMISSIONS_DIALOG -> permissionLauncher.launch(requiredPermissions().toTypedArray())
            PERMISSIONS_DIALOG_EXTRA -> viewModel.openEConversation()
        }
    }

    /**
     * Videos are hidden and the screen may turn off while paused; onResume reverses both.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onAction(CallViewModel.UiAction.ForceVideosToHide(true))
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onAction(CallViewModel.UiAction.ForceVideosToHide(false))
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Zachowanie klawisza Wstecz
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.openEConversation()
                }
            }
        )

        // Collection runs only while the view is at least STARTED and restarts on each start, so
        // events are not handled while the view is stopped.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.navigation.collect { navEvent ->
                        when (navEvent) {
                            is CallViewModel.NavigationEvent.OpenConversation -> {
                                // This throws if the fragment is hosted by any activity other than
                                // IncomingCallActivity.
                                val activity = requireActivity() as IncomingCallActivity
                                // Falls back to false when arguments are missing, unlike
                                // onCreateView, which throws.
                                val useCustomTheme = arguments?.getBoolean("use_custom_theme") ?: false
                                activity.finishWithResult(navEvent.conversationId, useCustomTheme)
                            }
                            is CallViewModel.NavigationEvent.NavigateToRequestPermissions -> {
                                // Skips the event once the fragment is detached, because
                                // requireContext would throw.
                                if (isAdded) {
                                    val hasAllPermissions = requireContext().hasAllPermissions(requiredPermissions())
                                    if (!hasAllPermissions) {
                                        // Shown when any required permission is missing; its
                                        // buttons return through onDialogPositive and
                                        // onDialogNegative with PERMISSIONS_DIALOG.
                                        showInfoDialog(
                                            CommonDialogData(
                                                title = ResourceText(R.string.call_permissions_title),
                                                description = if (CarealotImpl.logger.isEnabled()) {
                                                    ResourceText(R.string.call_permissions_msg_with_phone)
                                                } else {
                                                    ResourceText(R.string.call_permissions_msg)
                                                },
                                                icon = 2131230890,
                                                positiveButtonText = ResourceText(R.string.call_permissions_positive),
                                                negativeButtonText = ResourceText(R.string.call_permissions_negative)
                                            ),
                                            dialogId = PERMISSIONS_DIALOG
                                        )
                                    } else {
                                        if (CarealotImpl.logger.isEnabled() &&
                                            !requireContext().hasAllPermissions(PermissionGroups.phonePermissions)
                                        ) {
                                            permissionLauncher.launch(requiredPermissions().toTypedArray())
                                        } else {
                                            // Nothing runs when the view model has no pending
                                            // action.
                                            viewModel.pendingAction?.invoke()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Errors use the second request code, so their positive button opens the
                // conversation and their negative button does nothing.
                launch {
                    viewModel.errors.collect {
                        showInfoDialog(it, PERMISSIONS_DIALOG_EXTRA)
                    }
                }
            }
        }
    }

    /**
     * Lista wymaganych uprawnień
     */
    internal fun requiredPermissions() = when {
        // With the logger enabled on API 31 or later the list is media, phone and
        // BLUETOOTH_CONNECT; below 31 it is media and phone; with the logger disabled it is media
        // only.
        CarealotImpl.logger.isEnabled() -> {
            val base = PermissionGroups.mediaPermissions + PermissionGroups.phonePermissions

            // Dodajemy BLUETOOTH_CONNECT dla API 31+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                base + Manifest.permission.BLUETOOTH_CONNECT
            } else {
                base
            }
        }
        else -> PermissionGroups.mediaPermissions
    }

    companion object {
        /**
         * Request codes that let the dialog callbacks tell the permissions dialog apart from error
         * dialogs.
         */
        private const val PERMISSIONS_DIALOG = 1
        private const val PERMISSIONS_DIALOG_EXTRA = 2
    }
}
