/*
 * Connects SubcategoryViewModel to Compose UI. SubcategoryScreen collects the view model's
 * navigation events and the main scope's events in one LaunchedEffect and turns them into
 * navigator calls or view model actions. It renders SubcategoryContent from the collected UI state
 * and forwards each callback as an Action. SubcategoryContent is a stateless Scaffold with a top
 * bar and a loading container around the content page.
 */
package unnamed

import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import coil.ImageLoader
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import se.elnefen.main.MainEvent
import kotlinx.coroutines.launch

@Composable
fun SubcategoryScreen(
    imageLoader: ImageLoader = rememberImageLoader(),
    viewModel: SubcategoryViewModel = hiltViewModel(),
    // Navigator injected through the hosting activity's entry point.
    navigator: AppNavigator2 = injectedNavigator(),
    scope: MainScopeHolder = rememberMainScopeHolder()
) {
    // Keyed on viewModel, so both collectors restart only when the view model instance changes.
    // Each collect suspends until its flow ends, so they run in two sibling launches to keep one
    // from blocking the other.
    LaunchedEffect(viewModel, block = {
        this.launch {
            viewModel.navigationEvents.collect {
                // A WebView event whose url is null causes no navigation.
                when (it) {
                    is SubcategoryViewModel.NavigationEvent.NavigateBack -> {
                        navigator.popAll()
                    }
                    is SubcategoryViewModel.NavigationEvent.NavigateToChat -> {
                        navigator.showConversationOptional(
                            it.id, it.isNew
                        )
                    }
                    is SubcategoryViewModel.NavigationEvent.NavigateToWebView -> it.url?.let { url -> navigator.openWebView(url) }
                    is SubcategoryViewModel.NavigationEvent.NavigateToListingWall -> {
                        navigator.openListingOffer(ListingOrigin.SubCategory)
                    }
                }
            }
        }
        this.launch {
            // Only OnChatCloseRequested is handled: its categoryId goes back to the view model as
            // RedirectedToCategory, and other main events are ignored.
            scope.stateFlow.collect {
                if (it is MainEvent.OnChatCloseRequested) {
                    viewModel.handleAction(SubcategoryViewModel.Action.RedirectedToCategory(it.categoryId))
                }
            }
        }
    })
    // collectAsState makes each uiState emission recompose the content. The trailing lambda is
    // itemContent: each row is an OverviewItem that sends OverviewItemClicked for its item, and
    // its other four callbacks are empty.
    SubcategoryContent(
        state = viewModel.uiState.collectAsState().value,
        imageLoader = imageLoader,
        onBackPressed = { viewModel.handleAction(SubcategoryViewModel.Action.UserPressedNavigateBack) },
        onConfirmErrorDialog = { viewModel.handleAction(SubcategoryViewModel.Action.HideErrorDialog) },
        onConfirmClosedHoursDialog = {
            viewModel.handleAction(SubcategoryViewModel.Action.SetNextOpeningTimeReminder)
        },
        onDismissClosedHoursDialog = {
            viewModel.handleAction(SubcategoryViewModel.Action.HideBusinessHoursDialog)
        },
        onOverviewItemClicked = {
            viewModel.handleAction(SubcategoryViewModel.Action.OverviewItemClicked(it))
        },
        onSearchTextChanged = {
            viewModel.handleAction(SubcategoryViewModel.Action.SearchTextChanged(it))
        },
        onCategoryClick = {
            viewModel.handleAction(SubcategoryViewModel.Action.CategoryClicked(it))
        }
    ) { index, item ->
        OverviewItem(
            item,
            index,
            imageLoader,
            { viewModel.handleAction(SubcategoryViewModel.Action.OverviewItemClicked(item)) },
            {},
            {},
            {},
            {}
        )
    }
}

/**
 * Scaffold whose top bar shows the label built from state plus a back button. Its body wraps
 * ContentPage in a LoadingContainer driven by state.isLoading, and modifier applies only to the
 * Scaffold.
 */
@Composable
fun SubcategoryContent(
    state: SubcategoryViewModel.UiState,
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
) = Scaffold(
    modifier = modifier, backgroundColor = ColorKey.Scheme.current.background,
    topBar = {
        TopAppBar(
            title = { ComposeLabelContent(state).invoke(currentComposer, 0) },
            navigationIcon = { BackButton(onClick = onBackPressed) },
            backgroundColor = ColorKey.Scheme.current.background
        )
    },
    content = { padding ->
        LoadingContainer(
            modifier = Modifier.padding(padding),
            isLoading = state.isLoading
        ) {
            // ContentPage's parameter names differ from these callbacks: onClose receives the
            // error-dialog confirm, onHome the closed-hours confirm and onBack the closed-hours
            // dismiss, so swapping them changes which dialog action fires.
            ContentPage(
                uiModel = state,
                onClose = onConfirmErrorDialog,
                onHome = onConfirmClosedHoursDialog,
                onBack = onDismissClosedHoursDialog,
                onCategoryClick = onCategoryClick,
                onTextChange = onSearchTextChanged,
                imageLoader = imageLoader,
                onItemClick = onOverviewItemClicked,
                itemContent = itemContent
            ).invoke(currentComposer, 0)
        }
    }
)
