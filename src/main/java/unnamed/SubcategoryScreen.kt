package unnamed

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import coil.ImageLoader
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

@Composable
fun SubcategoryScreen(
    imageLoader: ImageLoader = rememberImageLoader(),
    viewModel: SubcategoryViewModel = hiltViewModel(),
    // Navigator injected through the hosting activity's entry point.
    navigator: AppNavigator = injectedNavigator(),
    scope: MainScopeHolder = rememberMainScopeHolder()
) {
    // Keyed on viewModel, so both collectors restart when a different instance is passed in, and
    // they are cancelled when this leaves composition.
    LaunchedEffect(viewModel, block = {
        this.launch {
            // Each collect runs in its own child coroutine, so one suspended collection never
            // holds up the other.
            viewModel.events.collect {
                when (it) {
                    is SubcategoryViewModel.Event.Close -> {
                        navigator.popAll()
                    }
                    is SubcategoryViewModel.Event.Conversation -> {
                        navigator.showConversationOptional(
                            it.conversationId, it.isNew
                        )
                    }
                    is SubcategoryViewModel.Event.WebView -> navigator.openWebView()
                    is SubcategoryViewModel.Event.Listing -> {
                        navigator.openListingOffer(ListingTarget.Offer)
                    }
                }
            }
        }
        this.launch {
            scope.stateFlow.collect {
                // Only Opened events are passed on to the view model. Every other scope event is
                // ignored.
                if (it is ConversationEvent.Opened) {
                    viewModel.onAction(SubcategoryViewModel.Action.ConversationOpened(it.id))
                }
            }
        }
    })
    // collectAsState is read on every recomposition, so each state emission redraws the content.
    SubcategoryContent(
        state = viewModel.state.collectAsState().value,
        imageLoader = imageLoader,
        onBackPressed = { viewModel.onAction(SubcategoryViewModel.Action.UserPressedNavigateBack) },
        onConfirmErrorDialog = { viewModel.onAction(SubcategoryViewModel.Action.ConfirmError) },
        onConfirmClosedHoursDialog = {
            viewModel.onAction(SubcategoryViewModel.Action.ConfirmClosedHours)
        },
        onDismissClosedHoursDialog = {
            viewModel.onAction(SubcategoryViewModel.Action.DismissClosedHours)
        },
        onOverviewItemClicked = {
            viewModel.onAction(SubcategoryViewModel.Action.OverviewItemClicked(it))
        },
        onSearchTextChanged = {
            viewModel.onAction(SubcategoryViewModel.Action.SearchTextChanged(it))
        },
        onCategoryClick = {
            viewModel.onAction(SubcategoryViewModel.Action.CategoryClicked(it))
        }
    ) { index, item ->
        OverviewItemRow(
            item,
            index,
            imageLoader,
            { viewModel.onAction(SubcategoryViewModel.Action.OverviewItemClicked(item)) },
            {},
            {},
            {},
            {}
        )
    }
}

@Composable
fun SubcategoryContent(
    state: SubcategoryUiState,
    imageLoader: ImageLoader,
    onBackPressed: () -> Unit,
    onConfirmErrorDialog: () -> Unit,
    onConfirmClosedHoursDialog: () -> Unit,
    onDismissClosedHoursDialog: () -> Unit,
    onOverviewItemClicked: (OverviewItem) -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onCategoryClick: (ListingCategory) -> Unit,
    modifier: Modifier = Modifier,
    itemContent: (@Composable (index: Int, item: OverviewItem) -> Boolean)? = null
) = ScaffoldCore(
    modifier = modifier, backgroundColor = ColorKey.Scheme.current.background,
    topBar = {
        TopAppBar(
            title = { Text(text = state.title) },
            navigationIcon = { BackButton(onClick = onBackPressed) },
            backgroundColor = ColorKey.Scheme.current.background
        )
    },
    payload = { padding ->
        Surface3(
            modifier = Modifier.padding(padding),
            loading = state.isLoading
        ) {
            // The callback names change at this layer. The error confirm maps to onClose, the
            // closed-hours confirm to onHome, and the closed-hours dismiss to onBack.
            ContentPage(
                uiModel = state,
                onClose = onConfirmErrorDialog,
                onHome = onConfirmClosedHoursDialog,
                onBack = onDismissClosedHoursDialog,
                onCategoryClick = onCategoryClick,
                onTextChange = onSearchTextChanged,
                pickerState = imageLoader,
                onItemClick = onOverviewItemClicked,
                itemContent = itemContent
            )
        }
    }
)
