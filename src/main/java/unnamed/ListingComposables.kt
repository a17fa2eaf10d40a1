package unnamed

import androidx.compose.ui.Modifier

/**
 * Draws [content] and, on top of it, the sign listing web view once the listing state is ready.
 * With [interceptPointerInput] set, pointer input on the container is passed to [listingState].
 */
@Composable
fun SignListingScreen(
    listingState: SignListingWebState,
    onClickBack: () -> Unit,
    onClickButton: (BottomButtonIntent) -> Unit,
    modifier: Modifier = Modifier,
    interceptPointerInput: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The key is a constant, so recomposition keeps the same input handler.
    val boxModifier = if (interceptPointerInput) {
        modifier.pointerInput(PointerInputKey) { listingState.handlePointerInput(this) }
    } else {
        modifier
    }
    // Later children draw on top, so the web view covers content. Both get at least the box's
    // minimum size.
    Box(modifier = boxModifier, propagateMinConstraints = true) {
        content()
        SignListingContent(listingState, onClickBack, onClickButton = onClickButton)
    }
}

@Composable
fun SignListingContent(
    listingState: SignListingWebState,
    onClickBack: () -> Unit,
    modifier: Modifier = Modifier,
    onClickButton: (BottomButtonIntent) -> Unit,
) {
    val status = listingState.status.value
    // Nothing is drawn until the status is Ready.
    if (status !is SignListingWebState.Status.Ready) return
    // A new web view state is built only when the Ready status changes.
    val webViewState = remember(status) {
        SignWebViewState(webContentOf(status.url))
    }
    SignListingWebView(webViewState, onClickBack, modifier, onClickButton)
}
