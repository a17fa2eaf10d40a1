/*
 * Immutable state of a tabbed screen: the toolbar title, tabs that each have a title and one of
 * two content kinds, the tab bar and loading flags, and the error dialog's visibility.
 */
package unnamed

data class ScreenState3(
    val toolbarTitle: UiText,
    val tabs: List<TabState>,
    val showTabBar: Boolean,
    val showLoadingIndicator: Boolean,
    val errorDialogState: VisibilityState,
) {
    /**
     * Prints the name State instead of the class name.
     */
    override fun toString(): String =
        "State(toolbarTitle=$toolbarTitle, tabs=$tabs, showTabBar=$showTabBar, " +
            "showLoadingIndicator=$showLoadingIndicator, errorDialogState=$errorDialogState)"

    data class TabState(
        val title: UiText,
        val content: TabContent,
        )

    sealed interface TabContent {
        data object ListOfProfiles : TabContent
        data object UserVaccinations : TabContent
    }
}
