/*
 * Hosts the main screen: it installs a splash screen, sets up the top and bottom Compose bars, and
 * forwards conversation, rating, logout and notification callbacks to DoktorMainViewModel as
 * MainEvent values. The view model answers through its actions flow. onCreate collects that flow
 * while the activity is started and turns each NavigationAction into calls on appNavigator,
 * several of which run only when the navigator is an AppNavigator2. Login success also writes a
 * preference flag and sends a locale analytics event, and getTheme lets the fragment in
 * main_content supply the theme.
 */
package se.elnefen.main

import android.content.res.Resources
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.LocaleManagerCompat
import androidx.core.content.edit
import androidx.core.os.LocaleListCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AppNavigator
import unnamed.AppNavigator2
import unnamed.BaseActivity
import unnamed.BottomNavigationWidget
import unnamed.ConversationThemeFragment
import unnamed.ConversationEvent
import unnamed.DataStorage
import unnamed.FeatureFlags
import unnamed.FeatureToggles
import unnamed.FragmentTheme
import unnamed.InsetsListener
import unnamed.MainScopeHolder
import unnamed.Event as LocaleAnalyticsEvent
import unnamed.PremiumAction
import unnamed.PremiumAssessmentDialog
import unnamed.R
import unnamed.SplashScreenCondition
import unnamed.TopBarWidget
import unnamed.TrackEvent

class DoktorMainActivity : BaseActivity() {

    /**
     * Field-injected; as a lateinit property, reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dataStorage: DataStorage

    @Inject
    lateinit var doktorActionResolver: MainScopeHolder

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and keeps receiving the events sent below.
     */
    private val vm: DoktorMainViewModel by viewModels()

    override fun onLoginSuccess(isNewUserRegister: Boolean) {
        super.onLoginSuccess(isNewUserRegister)
        // Do not prompt to add children for a new user
        dataStorage.sharedPreferences().edit {
            putBoolean("add_children_pop_up", !isNewUserRegister)
        }

        // Sends two languages: the first system locale, or "N/A" when it is null, and the first
        // app-specific locale. With no app locale set, the first entry of the default locale list
        // is used; for example, an empty app list and a default list whose first entry is en-US
        // send "en".
        commonAnalytics.track(
            LocaleAnalyticsEvent.LocaleChanged(
                LocaleManagerCompat.getSystemLocales(this)[0]?.language ?: "N/A",
                AppCompatDelegate.getApplicationLocales().let { appLocales ->
                    // Fall back to the default locale when no app-specific locale is set
                    if (!appLocales.isEmpty) appLocales[0]!! else LocaleListCompat.getDefault()[0]!!
                }.language
            )
        )
    }

    /**
     * The composition is disposed when the view tree's lifecycle owner is destroyed, not when the
     * view detaches, so the top bar keeps its state across detach and reattach.
     */
    override fun setupTopBarCompose() = with(binding.topComposeView) {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            TopBarWidget(
                imageLoader = imageLoader
            )
        }
    }

    /**
     * Same disposal strategy as the top bar, so the bottom navigation composition is tied to the
     * view tree's lifecycle owner.
     */
    override fun setupComposeView() = with(binding.bottomComposeView) {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BottomNavigationWidget()
        }
    }

    override fun openConversationScreen(conversationId: String) {
        // Notification taps are not navigated here; the view model decides, and its answer comes
        // back through vm.actions in onCreate.
        vm.handleAction(MainEvent.OnConversationNotificationClicked(conversationId))
    }

    override fun onLoggedOut(reason: ConversationEvent) {
        // Only the reasons that carry a category go to the view model. Every other reason keeps the
        // base behaviour.
        when (reason) {
            is ConversationEvent.ConversationArchived -> vm.handleAction(MainEvent.OnChatCloseRequested(reason.categoryId))
            is ConversationEvent.ConversationCancelled -> vm.handleAction(MainEvent.OnChatCloseRequested(reason.categoryId))
            else -> super.onLoggedOut(reason)
        }
    }

    /**
     * Nothing happens when appNavigator is not an AppNavigator2, because the safe cast yields null
     * and the call is skipped.
     */
    override fun openConversation(conversationId: String, showLongLivingPopup: Boolean) {
        (appNavigator as? AppNavigator2)?.openConversation(conversationId, showLongLivingPopup)
    }

    override fun onConversationDismissed(conversationId: String) {
        // The view model's reply arrives as a NavigationAction handled by the collector in
        // onCreate.
        vm.handleAction(MainEvent.NavigateBackFromCall(conversationId))
    }

    override fun onPositiveRatingClicked(conversationId: String) {
        vm.handleAction(MainEvent.OnPositiveRatingClick(conversationId))
    }

    override fun onFeatureNotSupported() {
        throw NullPointerException("Parameter specified as non-null is null: parameter feature")
    }

    override fun onTabIndexNoOp(tabIndex: Int) {
        // With the premium health flag off, the call has no effect. With it on, the tab is
        // tracked, the navigator is refreshed and the tab index is handed to doktorActionResolver,
        // in that order.
        if (FeatureFlags.get(FeatureToggles.enablePremiumHealth)) {
            commonAnalytics.track(
                TrackEvent.NavigationAnalytics(
                    tabIndex = tabIndex,
                )
            )
            appNavigator.refresh()
            doktorActionResolver.handleActionPremium(
                PremiumAction.TabSelected(tabIndex),
            )
        }
    }

    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        // A fragment in main_content that implements FragmentTheme overrides the activity theme.
        // Otherwise the base theme is used.
        return (supportFragmentManager.findFragmentById(R.id.main_content) as? FragmentTheme)?.theme
            ?: theme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate. It stays on screen for as long as
        // SplashScreenCondition asks to keep it.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition(
            SplashScreenCondition(
                activity = this,
            )
        )

        super.onCreate(savedInstanceState)

        binding.fragmentContainer.setOnApplyWindowInsetsListener(InsetsListener())

        lifecycleScope.launch {
            // Collection runs while the activity is at least STARTED and restarts each time it
            // is started again, so actions are not handled while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A child coroutine, so the collector is cancelled with the repeatOnLifecycle
                // block when the activity stops and is relaunched on the next start.
                launch {
                    vm.actions.collect { action ->
                        when (action) {
                            is NavigationAction.NavigateToInAppReview -> showInAppReview()
                            is NavigationAction.NavigateToListingWall -> {
                                // The listing wall action only starts onboarding when it is not
                                // yet completed; otherwise the action is ignored.
                                if (!baseViewModel.onboardingStatus.isCompleted()) {
                                    onboardingHandler.startOnboarding(appNavigator)
                                }
                            }
                            is NavigationAction.NavigateToAssessmentFinishDialog -> {
                                // appNavigator is copied into a local so the smart cast to
                                // AppNavigator2 holds. Without that type, no dialog is shown.
                                val navigator = appNavigator
                                if (navigator is AppNavigator2) {
                                    PremiumAssessmentDialog().show(
                                        navigator.fragmentManager,
                                        "premium_assessment_dialog",
                                    )
                                }
                            }
                            is NavigationAction.NavigateBackFromChat -> appNavigator.refresh()
                            is NavigationAction.NavigateToChat -> {
                                // A regular chat opens through the base navigator. A premium chat
                                // below needs AppNavigator2 and always opens without the
                                // long-living popup.
                                appNavigator.openConversation(action.conversationId)
                            }
                            is NavigationAction.NavigateToPremiumChat -> {
                                val navigator = appNavigator
                                if (navigator is AppNavigator2) {
                                    navigator.openConversation(
                                        conversationId = action.conversationId,
                                        showLongLiving = false
                                    )
                                }
                            }
                            is NavigationAction.NavigateBackFromCall -> appNavigator.openConversation(action.conversationId)
                            is NavigationAction.NavigateBackFromPremiumCall -> {
                                val navigator = appNavigator
                                // return@collect ends handling of this action only; collection
                                // goes on with the next action.
                                if (navigator !is AppNavigator2) return@collect
                                val conversationId = action.conversationId
                                // The same tag serves as the fragment tag and as the back stack
                                // name, which is what lets the lookup and popBackStackImmediate
                                // below find an earlier chat of this conversation.
                                val tag = AppNavigator.conversationTag(conversationId)
                                // If findFragmentByTag finds the chat, nothing is popped.
                                // Otherwise popBackStackImmediate with flags 0 pops down to the
                                // entry named tag, leaving it on top, and returns false when no
                                // such entry exists.
                                val fragmentManager = navigator.fragmentManager

                                // Reuse the chat screen of this conversation if it is already present
                                if (fragmentManager.findFragmentByTag(tag) != null ||
                                    fragmentManager.popBackStackImmediate(
                                        tag,
                                        0
                                    )
                                ) {
                                    return@collect
                                }

                                // Reached only when neither check found the chat: a new
                                // ConversationThemeFragment is created for the conversation and
                                // passed to replaceFragment with addToBackStack set to false.
                                navigator.replaceFragment(
                                    fragment = ConversationThemeFragment.newInstance(conversationId, false),
                                    addToBackStack = false,
                                    tag = tag,
                                    backStackName = tag
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
