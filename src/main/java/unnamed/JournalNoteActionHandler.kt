/*
 * Turns one UI event from the journal note screen into a navigation effect sent on the view
 * model's effect channel: a back press becomes NavigateBack, and a link click becomes
 * NavigateToUrl with the clicked URL.
 */
package unnamed

internal class JournalNoteActionHandler(
    private val action: JournalNoteViewModel.UiEvent,
    private val viewModel: JournalNoteViewModel
) {

    suspend fun handleAction() {
        when (action) {
            is JournalNoteViewModel.UiEvent.UserPressedNavigateBack ->
                viewModel.effectChannel.send(JournalNoteViewModel.NavigationEffect.NavigateBack)
            is JournalNoteViewModel.UiEvent.LinkClicked ->
                viewModel.effectChannel.send(JournalNoteViewModel.NavigationEffect.NavigateToUrl(action.url))
        }
    }
}
