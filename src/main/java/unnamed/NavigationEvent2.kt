package unnamed

/**
 * Data objects carry no input; data classes carry what the destination needs.
 */
sealed interface NavigationEvent2 {
    data object NavigateToSettings : NavigationEvent2
    data object NavigateToHome : NavigationEvent2
    data object NavigateBack : NavigationEvent2
    data object NavigateToSupport : NavigationEvent2
    data class NavigateToEditUser(val profileUI: ListenerContext) : NavigationEvent2
    data class NavigateToAddProfile(val origin: ScreenRoute) : NavigationEvent2
    data class NavigateToTerms(val url: String) : NavigationEvent2
    data class NavigateToUrl(val url: String) : NavigationEvent2
    /** The my clinic screen could not load its data: the error dialog to show. */
    data class NavigateToFailedToInitializeDialog(val dialogData: CommonDialogData) : NavigationEvent2
    /** Logged out: the login screen. */
    data object NavigateToLogin : NavigationEvent2
    /** The profile menu's info entry. */
    data object NavigateToInfo : NavigationEvent2
    /** The profile menu's flagged shortcut: the ICBT program. */
    data object NavigateToFlaggedFeature : NavigationEvent2
    /** The user's own details, edited on the older screen. */
    data object NavigateToEditUserLegacy : NavigationEvent2
}
