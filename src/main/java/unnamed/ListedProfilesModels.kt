package unnamed

/**
 * The listed profiles screen: its error dialog, the loading flag and the profiles.
 */
data class ListedProfilesState(
    val dialog: VisibilityState = VisibilityState.Hidden,
    val isLoading: Boolean = true,
    val profiles: List<ListenerContext> = emptyList(),
)

/**
 * The listed profiles view model's one-shot event: open a profile.
 */
sealed interface ProfileUiEvent {
    data class OpenProfile(val profileId: String) : ProfileUiEvent
}

/**
 * What the listed profiles screen sends: a pressed profile, or the error dialog confirmed.
 */
sealed interface ListedProfilesAction {
    data class PressedOnProfile(val profile: ListenerContext) : ListedProfilesAction
    data object Refresh : ListedProfilesAction
}
