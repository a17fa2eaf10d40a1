/*
 * Holds the profile screen's UI state and turns user actions into analytics calls, state changes
 * and one-off navigation events. State lives in a MutableStateFlow of UiState, exposed read-only
 * as uiState, while navigation goes through an event channel exposed as effectFlow. On creation it
 * observes the account and maps each emission into the profile list. handleAction builds the link
 * and menu lists for LoadProfile and otherwise tracks analytics, toggles the logout dialog or
 * sends a destination.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val commonAnalytics: EventDispatcher,
    private val commonLogoutUseCase: LogoutUseCase,
    internal val modelMappers: ModelMappers,
    private val profileRepository: CarealotApi,
    private val assets: LegalTexts
) : ViewModel() {
    /**
     * Navigation is sent as events rather than kept in state, so collectors receive each
     * destination as a separate event.
     */
    private val effects = EventChannel<NavigationEvent2>()
    val effectFlow = effects.flow

    data class UiState(
        val profileState: ProfileState,
        val isBackButtonVisible: Boolean,
        val error: Throwable?,
        val showLogoutDialog: Boolean
    )

    /**
     * Starts with empty lists, both visibility states hidden, the back button shown, no error and
     * the logout dialog closed.
     */
    internal val state = MutableStateFlow(
        UiState(
            profileState = ProfileState(
                emptyList(),
                emptyList(),
                emptyList(),
                VisibilityState.Hidden,
                VisibilityState.Hidden
            ),
            isBackButtonVisible = true,
            error = null,
            showLogoutDialog = false
        )
    )
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels mapping of an older account when a newer one arrives. The
            // mapper turns the account into the profiles of the current profile state.
            profileRepository.observeAccount().collectLatest { account ->
                ObserveAccountChangesContinuation(this@ProfileViewModel, account)
            }
        }
    }

    /**
     * Each call launches its own coroutine in viewModelScope, so a suspended send for one action
     * does not block handling of the next.
     */
    fun handleAction(action: ProfileAction) {
        viewModelScope.launch {
            when (action) {
                // Builds the profile links and the menu entries
                ProfileAction.LoadProfile -> {
                    // The last entry carries no action and uses the info-text tooltip, and its
                    // text receives "3.47.2" as a format argument; the other three are clickable
                    // links.
                    val linkItems = listOf(
                        ProfileInfoData(UiText.ResourceText(2131952802), ProfileAction.TermsPressed, TooltipAction.ClickAction.INSTANCE),
                        ProfileInfoData(UiText.ResourceText(2131952697), ProfileAction.PrivacyPressed, TooltipAction.ClickAction.INSTANCE),
                        ProfileInfoData(UiText.ResourceText(2131952291), ProfileAction.EditUserPressed, TooltipAction.ClickAction.INSTANCE),
                        ProfileInfoData(UiText.ResourceText(2131952719, *arrayOf<Any>("3.47.2")), null, TooltipAction.InfoText.INSTANCE)
                    )
                    // Links and menu entries are written in two separate updates, so a collector
                    // may see the new links before the buttons arrive.
                    updateState { copy(profileInfoList = linkItems) }
                    val menuEntries = buildList {
                        // The shortcut entry appears first, and only while its flag is on.
                        if (FeatureFlags.get(FeatureToggles.enableIcbt) as Boolean) {
                            add(ProfileButtonData(UiText.ResourceText(2131952718), 2131231168, ProfileAction.FlaggedShortcutPressed))
                        }
                        add(ProfileButtonData(UiText.ResourceText(2131952716), 2131231166, ProfileAction.SettingsPressed))
                        add(ProfileButtonData(UiText.ResourceText(2131952720), 2131231180, ProfileAction.InfoPressed))
                        add(ProfileButtonData(UiText.ResourceText(2131952054), 2131231158, ProfileAction.SupportPressed))
                        add(ProfileButtonData(UiText.ResourceText(2131952343), 2131231231, ProfileAction.LogoutPressed))
                    }
                    updateState { copy(profileButtons = menuEntries) }
                }
                ProfileAction.HomePressed -> effects.send(NavigationEvent2.NavigateToHome)
                ProfileAction.SupportPressed -> {
                    commonAnalytics.track(Event.ProfileSupportClicked)
                    effects.send(NavigationEvent2.NavigateToSupport)
                }
                ProfileAction.SettingsPressed -> {
                    commonAnalytics.track(CareEvent.SettingsPressed)
                    effects.send(NavigationEvent2.NavigateToSettings)
                }
                ProfileAction.EditUserPressed -> effects.send(NavigationEvent2.NavigateToEditUserLegacy)
                // Pressing logout only opens the dialog; logout itself waits for LogoutConfirmed.
                ProfileAction.LogoutPressed -> state.update { it.copy(showLogoutDialog = true) }
                ProfileAction.LogoutConfirmed -> {
                    // Logout runs before NavigateToLogin is emitted, so the destination screen sees a
                    // signed-out session.
                    commonLogoutUseCase.logout(true)
                    effects.send(NavigationEvent2.NavigateToLogin)
                }
                ProfileAction.LogoutDismissed -> state.update { it.copy(showLogoutDialog = false) }
                // Closing clears any shown error before navigating to support.
                ProfileAction.Close -> {
                    state.update { it.copy(error = null) }
                    effects.send(NavigationEvent2.NavigateToSupport)
                }
                ProfileAction.PrivacyPressed -> {
                    commonAnalytics.track(Event.ProfilePrivacyClicked)
                    // The privacy link's target comes directly from the text returned by
                    // LegalTexts.
                    effects.send(NavigationEvent2.NavigateToUrl(assets.getPrivacyPolicyPremiumText()))
                }
                is ProfileAction.UserPressedProfileItem -> effects.send(NavigationEvent2.NavigateToEditUser(action.item))
                ProfileAction.TermsPressed -> {
                    commonAnalytics.track(Event.ProfileTermsClicked)
                    // The asset key is built from the current language code, so a code of "en"
                    // looks up "text/en/new_terms", and its string form becomes the URL.
                    val language = assets.commonConfig.language.code
                    effects.send(
                        NavigationEvent2.NavigateToUrl(
                            assets.commonAssets.get(
                                "text/${language}/new_terms"
                            ).toString()
                        )
                    )
                }
                ProfileAction.InfoPressed -> effects.send(NavigationEvent2.NavigateToInfo)
                ProfileAction.FlaggedShortcutPressed -> effects.send(NavigationEvent2.NavigateToFlaggedFeature)
                // Adding a child opens the add-profile flow with the default route.
                ProfileAction.AddChild -> effects.send(NavigationEvent2.NavigateToAddProfile(ScreenRoute.Default))
                else -> Unit
            }
        }
    }

    /**
     * Applies the block only to the nested profileState and keeps every other UiState field.
     * MutableStateFlow.update retries on concurrent changes, so the block may run more than once
     * and should have no side effects.
     */
    fun updateState(block: ProfileState.() -> ProfileState) {
        state.update { current ->
            current.copy(
                profileState = block(current.profileState)
            )
        }
    }
}
