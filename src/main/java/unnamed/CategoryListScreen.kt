/*
 * Draws the category picker and wires it to its view model. The screen reads UiState from the
 * state flow and sends each user gesture to handleAction as an Action. Navigation comes back out
 * as events on navigationFlow, which the screen turns into navigator calls. A chat close request
 * from the main scope holder is passed back as RedirectedToCategory with its category id. The
 * dialogs, the loading container and the content all read the same UiState, and the content shows
 * either search results or the category grid.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.currentComposer
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import se.elnefen.main.MainEvent
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

@Composable
fun CategoryListScreen(
    imageLoader: ImageLoader = rememberImageLoader(),
    viewModel: CategoryListViewModel = hiltViewModel(),
    navigator: AppNavigator2 = injectedNavigator(),
    scopeHolder: MainScopeHolder = rememberMainScopeHolder()
) {
    // Keyed on the view model, so both collectors restart only if a different instance is
    // supplied. The two child coroutines run side by side and are cancelled when the screen leaves
    // composition.
    LaunchedEffect(viewModel) {
        launch {
            // Navigation events other than the three handled kinds are ignored, and each handled
            // kind maps to exactly one navigator call.
            viewModel.navigationFlow.collect { navigation ->
                if (navigation is CategoryListViewModel.Navigation.NavigateBack) {
                    navigator.navigateBack()
                } else if (navigation is CategoryListViewModel.Navigation.NavigateToChat) {
                    navigator.openDirectConversation(navigation.conversationId, navigation.isNew)
                } else if (navigation is CategoryListViewModel.Navigation.NavigateToSubCategories) {
                    navigator.openSubcategory(navigation.categoryId)
                }
            }
        }
        launch {
            // Only OnChatCloseRequested is acted on; any other main event passes without effect.
            scopeHolder.stateFlow.collect { event ->
                if (event is MainEvent.OnChatCloseRequested) {
                    viewModel.handleAction(CategoryListViewModel.Action.RedirectedToCategory(event.categoryId))
                }
            }
        }
    }
    val uiState by viewModel.state.collectAsState()
    // The error dialog does nothing on a dismiss request and is hidden only through its confirm
    // button.
    ActionDialog(
        uiState.errorDialogState,
        NoOpAction,
        { viewModel.handleAction(CategoryListViewModel.Action.HideErrorDialog) }
    )
    // The closed-hours dialog hides on dismiss, while confirming asks the view model to set a
    // reminder for the next opening time.
    ActionDialog(
        uiState.closedHoursDialogState,
        { viewModel.handleAction(CategoryListViewModel.Action.HideBusinessHoursDialog) },
        { viewModel.handleAction(CategoryListViewModel.Action.SetNextOpeningTimeReminder) }
    )
    LoadingContainer(isLoading = uiState.isLoading) {
        CategoryListContent(
            imageLoader = imageLoader,
            onAction = {
                viewModel.handleAction(CategoryListViewModel.Action.OnBackClicked)
            },
            onSearch = { query ->
                viewModel.handleAction(CategoryListViewModel.Action.SearchTextChanged(query))
            },
            onItemSelected = { item ->
                viewModel.handleAction(CategoryListViewModel.Action.OnCategoryClicked(item))
            },
            state = uiState
        )
    }
}

@Composable
fun CategoryListContent(
    imageLoader: ImageLoader,
    onAction: () -> Unit,
    onSearch: (String) -> Unit,
    onItemSelected: (ListingCategory) -> Unit,
    state: CategoryListViewModel.UiState,
    modifier: Modifier = Modifier
) {
    val backgroundColor = LocalAppColors.current.background
    Scaffold(
        topBar = {
            CategoryListTopBar(onAction)
        },
        backgroundColor = backgroundColor,
        content = { paddingValues ->
            CategoryList(state, onSearch, onItemSelected, modifier.padding(paddingValues), imageLoader)
        }
    )
}

/** Shows the dialog of state while it is visible: dismiss and confirm are its two buttons. */
@Composable
fun ActionDialog(state: VisibilityState, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    if (state is VisibilityState.Visible) {
        CommonDialog(
            dialogData = state.dialogData,
            onDismissRequest = onDismiss,
            onConfirmed = onConfirm,
            descriptionContent = { Text(text = it) },
        )
    }
}

@Composable
fun CategoryListTopBar(onBackClicked: () -> Unit) {
    TopAppBar(
        title = { Text(text = stringResource(R.string.screen_overview_categories_title)) },
        navigationIcon = { BackButton(onBackClicked) },
        backgroundColor = LocalAppColors.current.background,
    )
}

/**
 * The search field over the categories. While a search is open its results are listed, otherwise
 * the category grid with its headers; a category is picked by a tap.
 */
@Composable
fun CategoryList(
    state: CategoryListViewModel.UiState,
    onSearch: (String) -> Unit,
    onItemSelected: (ListingCategory) -> Unit,
    modifier: Modifier = Modifier,
    imageLoader: ImageLoader,
) {
    Column(modifier) {
        // The field shows the text held in state and reports every edit straight to onSearch. It
        // keeps no text of its own, so typed characters appear only once the new state comes back.
        TextField(
            value = state.searchState.text,
            onValueChange = onSearch,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        // isOpen picks the layout: a single-column list of results, or a two-column grid built
        // from the whole state.
        if (state.searchState.isOpen) {
            LazyColumn(Modifier.fillMaxWidth()) {
                val resultContent = ListItemContent2(state.searchState.results, onItemSelected)
                // One lazy item per result; the prebuilt content lambda is invoked for each index
                // with the current composer and zero change flags.
                items(state.searchState.results.size) { index -> resultContent.invoke(this, index, currentComposer, 0) }
            }
        } else {
            LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.fillMaxWidth()) {
                LazyVerticalGridContent(state, imageLoader, onItemSelected).invoke(this)
            }
        }
    }
}
