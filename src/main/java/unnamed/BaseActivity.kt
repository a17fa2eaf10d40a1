package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import coil.ImageLoader
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Base of the app's main activity: the injected activity that DoktorMainActivity extends. Its
 * fields are filled by the activity component (MainActivityInjector) once a context is available.
 * Subclasses override the hooks below; here they do nothing.
 */
abstract class BaseActivity : ViewModelActivity(), HostController, DialogLauncher.InternalLegacyActivity,
    CommonInfoDialog.DialogListener, IntCallback, NavigationBarStyler.StyleListener {

    lateinit var binding: MainLayoutBinding

    val baseViewModel: BaseViewModel by viewModels()

    val mainViewModel: MainViewModel by viewModels()

    @Inject
    lateinit var appNavigator: Navigator

    @Inject
    lateinit var onboardingHandler: OnboardingHandler

    @Inject
    lateinit var carealot: CarealotApi

    @Inject
    lateinit var commonAnalytics: EventDispatcher

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var applicationInfoProvider: AppVersionProvider

    @Inject
    lateinit var errorMessages: ErrorMapper

    @Inject
    lateinit var commonConfig: CommonConfig

    @Inject
    lateinit var intentActionResolver: IntentActionResolver

    @Inject
    lateinit var pendingEventHandler: PendingEventHandler

    @Inject
    lateinit var bottomNavigationHandler: NavigationMenuHandler

    /**
     * Inflates and shows the main layout, then lets the subclass set up its top and bottom compose
     * views. While started, the chat SDK's events are answered. Each change of the session's state
     * (an expired one counts as logged out) picks the screen once the activity is started, and the
     * intent the activity was started with goes to the intent action resolver once a session is up
     * and its first home screen shown, so that screen doesn't replace the link's target; logged out,
     * the login shows and the link waits for the session.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The bottom bar's taps, and taps on the tab already shown, go to the menu handler.
        binding.bottomNavigation.setOnItemSelectedListener { bottomNavigationHandler.onItemSelected(it.itemId) }
        binding.bottomNavigation.setOnItemReselectedListener { bottomNavigationHandler.onItemSelected(it.itemId) }
        // The handler is also the bar styler: each screen shown restyles the system bars.
        bottomNavigationHandler.also { it.activity = this; it.bottomNavigation = binding.bottomNavigation; it.listener = this }
        supportFragmentManager.registerFragmentLifecycleCallbacks(bottomNavigationHandler.insetsListener, false)
        setupTopBarCompose()
        setupComposeView()
        var launchIntent: Intent? = intent.takeIf { savedInstanceState == null }
        lifecycleScope.launch {
            combine(mainViewModel.stateFlow, mainViewModel.uiState) { state, ui -> if (ui is MainViewModel.UiState.Expired) UiState.Idle.INSTANCE else state }
                .distinctUntilChanged().drop(if (savedInstanceState == null) 0 else 1)
                .collect { state ->
                    withStarted {
                        handleSessionUiState(state)
                        if (state is UiState.Success) launchIntent?.let { launchIntent = null; takeIntent(it) }
                    }
                }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { mainViewModel.navigationFlow.collect { handleNavigationCommand(it) } }
                launch { carealot.getEvents().collect { handleChatEvent(it) } }
                launch { bottomNavigationHandler.collectUnreadBadge() }
                launch { mainViewModel.uiState.collect { if (it is MainViewModel.UiState.Error) showSplashError(it) } }
            }
        }
        lifecycleScope.launch { mainViewModel.uiState.collect { if ((it as? MainViewModel.UiState.Content)?.hasMissedCall == true) withStarted { MissedCallFragment().show(supportFragmentManager, "missed_call_dialog") } } }
    }

    /**
     * A logged-out session shows the login screen; a ready one opens the start screen.
     */
    private fun handleSessionUiState(state: UiState) {
        when (state) {
            is UiState.Idle -> appNavigator.navigateToLogin()
            is UiState.Success -> appNavigator.navigateTo()
            else -> {}
        }
    }

    /**
     * A session that can't start (maintenance, an unsupported version, a failed load) shows the
     * splash with its message: maintenance on its own, any other error with a retry when it may pass.
     */
    private fun showSplashError(error: MainViewModel.UiState.Error) {
        val message = (if (error.code is UiResult.MaintenanceWindow) "ARG_MAINTENANCE_MSG" else "ARG_ERROR_MSG") to error.errorMsg
        (appNavigator as? AppNavigator)?.replaceFragment(SplashScreenFragment().apply {
            arguments = bundleOf("ARG_SPLASH_CONFIG" to SplashScreenConfig(), message, "ARG_CAN_BE_RETRIED_BOOLEAN" to (error.code is UiResult.GeneralError))
        }, addToBackStack = false, animate = false)
    }

    /**
     * The main view model's one-shot targets: a forced update shows the update dialog, the FAQ opens
     * as the overview opens it, and links open in the app's web screens.
     */
    private fun handleNavigationCommand(command: MainViewModel.NavigationCommand) {
        val navigator = appNavigator as? AppNavigator2
        when (command) {
            MainViewModel.NavigationCommand.NavigateToUpdateDialog -> {
                commonAnalytics.track(Event.ShowForceUpdate)
                showInfoDialog(
                    CommonDialogData(
                        title = UiText.ResourceText(R.string.force_update_title),
                        description = UiText.ResourceText(R.string.force_update_message),
                        positiveButtonText = UiText.ResourceText(R.string.force_update_button),
                    ),
                    UPDATE_DIALOG_ID,
                )
            }
            MainViewModel.NavigationCommand.NavigateToFAQ ->
                if (FeatureFlags.get(FeatureToggles.webBasedFaq)) navigator?.openSupportSite() else navigator?.showTab()
            is MainViewModel.NavigationCommand.OpenUrl -> navigator?.openUrl(command.url)
            is MainViewModel.NavigationCommand.NavigateToWebView -> navigator?.openWebView(command.url)
            // No screen of the app asks for consent on its own; nothing opens.
            MainViewModel.NavigationCommand.NavigateToConsent -> {}
        }
    }

    /**
     * The chat's requests to its host: an address update opens the address dialog for the message,
     * a link goes through the main view model's navigation, a conversation's notification, a closed
     * chat and a good rating go to the subclass's hooks. A redirect to a category goes to the home
     * screen as a category link does (it starts that category's conversation), and a new profile
     * asked for in a message opens the add-profile screen for that message, which binds the added
     * profile to it. The other events ask nothing of the host: the SDK opens a clicked attachment's
     * download itself (no custom attachment logic is configured), a profile picked in the chat is
     * already bound there, and the opening-hours reminder's notification has already brought this
     * activity forward.
     */
    private fun handleChatEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.OnAddressUpdateRequested -> AddressDialogFragment().apply {
                arguments = bundleOf("CONVERSATION_ID" to event.conversationId, "PARENT_ID" to event.parentId)
            }.show(supportFragmentManager, null)
            is ChatEvent.OnUrlClicked -> ChatLinkClickHandler(mainViewModel, event).handle()
            is ChatEvent.OnConversationNotificationClicked -> openConversationScreen(event.conversationId)
            is ChatEvent.OnChatCloseRequested -> onLoggedOut(event.reason)
            is ChatEvent.OnPositiveRatingClicked -> onPositiveRatingClicked(event.conversationId)
            // Home is up before it takes the link: it pops the stack over itself, which can't run
            // while its own transaction does.
            is ChatEvent.OnOpenCategoryRequest -> {
                appNavigator.goHome()
                supportFragmentManager.executePendingTransactions()
                intentActionResolver.appLinkState.send(AppLink.Selected(event.categoryId))
            }
            is ChatEvent.OnNewProfileRequested ->
                (appNavigator as? AppNavigator2)?.openAddProfile(ScreenRoute.Widget(event.messageId, event.conversationId))
            else -> {}
        }
    }

    /**
     * Info dialogs asked of the activity (dialog id 0, and the update dialog) show over the whole
     * activity; their buttons come back to onDialogConfirmed and onDialogDismissed.
     */
    override fun showInfoDialog(data: CommonDialogData, dialogId: Int) {
        CommonInfoDialog().apply {
            arguments = bundleOf("dialogData" to data, "argDialogId" to dialogId)
        }.show(supportFragmentManager, "InfoDialog")
    }

    // The update is forced: its button opens the store page and the app closes either way.
    override fun onDialogConfirmed(dialogId: Int) {
        if (dialogId == UPDATE_DIALOG_ID) {
            (appNavigator as? AppNavigator)?.openUrlExternally("market://details?id=$packageName")
        }
    }

    override fun onDialogDismissed(dialogId: Int) {
        if (dialogId == UPDATE_DIALOG_ID) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        takeIntent(intent)
    }

    /**
     * An intent for this activity goes to the intent action resolver; the one that leaving the call
     * screen starts (IncomingCallActivity.finishWithResult) also names the call's conversation.
     */
    private fun takeIntent(intent: Intent) {
        intentActionResolver.handleIntent(intent)
        intent.getStringExtra("RESULT_EXTRA_CONVERSATION_ID")?.let { onConversationDismissed(it) }
    }

    /**
     * Asks the store for its review flow and launches it once granted. A failed request opens the
     * app's store page instead (InAppReviewListener's fallback), or says no store was found.
     */
    fun showInAppReview() {
        val reviewManager = ReviewManagerFactory.create(this)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(this, request.result)
            } else try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                Snackbar.make(binding.root, R.string.store_not_found, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    // Posted, not immediate: the login screen calls this while its own transaction runs.
    override fun popAll() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    // A tab screen (TabBarFragment) that shows the tab bar reports its tab on show: the bar shows
    // again (login hides it) and marks that tab (home's index is mapped), without a new selection.
    override fun onValue(value: Int) {
        setBottomBarVisible(true)
        binding.bottomNavigation.menu.findItem(value)?.isChecked = true
    }

    // No screen of the app darkens the navigation bar over its own style; the styler's choice holds.
    override fun isDarkOverride(): Boolean = false

    override fun onStyleChanged(needDarkText: Boolean) {
    }

    override fun setBottomBarVisible(visible: Boolean) {
        binding.bottomNavigation.isVisible = visible
    }

    /**
     * Shows or hides the main layout's progress overlay.
     */
    fun setProgressVisible(visible: Boolean) {
        binding.progressLayout.isVisible = visible
    }

    open fun onLoginSuccess(isNewUserRegister: Boolean) {
    }

    open fun setupTopBarCompose() {
    }

    open fun setupComposeView() {
    }

    open fun openConversationScreen(conversationId: String) {
    }

    open fun onLoggedOut(reason: ConversationEvent) {
        // The chat asked to close: the screen under it shows again
        appNavigator.close()
    }

    open fun openConversation(conversationId: String, showLongLivingPopup: Boolean) {
    }

    open fun onConversationDismissed(conversationId: String) {
    }

    open fun onPositiveRatingClicked(conversationId: String) {
    }

    open fun onFeatureNotSupported() {
    }

    open fun onTabIndexNoOp(tabIndex: Int) {
    }

    companion object {
        const val UPDATE_DIALOG_ID = 1
    }
}
