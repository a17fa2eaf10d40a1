package unnamed

/**
 * Data objects carry no input; data classes carry what the destination needs.
 */
sealed interface NavigationEvent2 {
    data object NavigateToSettings : NavigationEvent2
    data object NavigateToHome : NavigationEvent2
    data object NavigateBack : NavigationEvent2
    data object NavigateToSupport : NavigationEvent2
    data class NavigateToEditUser(val profileUI: Profile) : NavigationEvent2
    data class NavigateToAddProfile(val origin: ScreenRoute) : NavigationEvent2
    data class NavigateToTerms(val url: String) : NavigationEvent2
    data class NavigateToUrl(val url: String) : NavigationEvent2
    /** The my clinic screen could not load its data: the error dialog to show. */
    data class NavigateToFailedToInitializeDialog(val dialogData: CommonDialogData) : NavigationEvent2
}
