package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * The chat v2 screen of the fragment: the view model's state drawn by ConversationEditScreen, with
 * the fragment's scaffold, banner manager and image loader; each action goes to the fragment's onAction.
 */
@Composable
internal fun ChatV2Content(fragment: ChatV2Fragment) {
    val state by fragment.vm.uiStateFlow.collectAsState()
    ConversationEditScreen(
        state = state,
        scaffoldState = fragment.scaffoldState,
        bannerManager = fragment.bannerManager,
        imageLoader = fragment.imageLoader,
        handleAction = fragment::onAction,
    )
}
