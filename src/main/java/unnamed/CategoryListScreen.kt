package unnamed

import coil.ImageLoader
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

@Composable
fun CategoryListScreen(
    imageLoader: ImageLoader = rememberImageLoader(),
    viewModel: CategoryListViewModel = hiltViewModel(),
    navigator: AppNavigator2 = rememberInjectedNavigator(),
    scopeHolder: MainScopeHolder = rememberMainScopeHolder()
) {
    // Keyed on viewModel, so both collectors restart for a new view model instance and stop when
    // the screen leaves composition.
    LaunchedEffect(viewModel) {
        // Each collect never returns on its own, so each needs its own coroutine to run alongside
        // the other.
        launch {
            viewModel.navigation.collect { navigation ->
                if (navigation is CategoryListViewModel.Navigation.NavigateBack) {
                    navigator.navigateBack()
                } else if (navigation is CategoryListViewModel.Navigation.ToDestination) {
                    // Navigation values other than these three kinds are ignored.
                    navigator.navigate(navigation.destination, true)
                } else if (navigation is CategoryListViewModel.Navigation.ToExternal) {
                    navigator.navigateExternal(navigation.target)
                }
            }
        }
        launch {
            scopeHolder.events.collect { event ->
                if (event is MainEvent.Selected) {
                    viewModel.dispatch(CategoryListViewModel.Action.MainEventReceived(event.value))
                }
            }
        }
    }
    val uiState by viewModel.uiState.collectAsState()
    // Dismissing this dialog does nothing; only the confirm action is reported.
    ActionDialog(
        uiState.dialog,
        NoOpAction,
        { viewModel.dispatch(CategoryListViewModel.Action.DialogConfirmed) }
    )
    // The confirmation dialog reports both dismissal and confirmation.
    ActionDialog(
        uiState.confirmation,
        { viewModel.dispatch(CategoryListViewModel.Action.ConfirmationDismissed) },
        { viewModel.dispatch(CategoryListViewModel.Action.ConfirmationConfirmed) }
    )
    LoadingContainer(isLoading = uiState.isLoading) {
        CategoryListContent(
            imageLoader = imageLoader,
            onAction = {
                viewModel.dispatch(CategoryListViewModel.Action.OnBackClicked)
            },
            onSearch = { query ->
                viewModel.dispatch(CategoryListViewModel.Action.Search(query))
            },
            onItemSelected = { item ->
                viewModel.dispatch(CategoryListViewModel.Action.ItemSelected(item))
            },
            state = uiState
        )
    }
}

@Composable
fun CategoryListContent(
    imageLoader: ImageLoader,
    onAction: () -> Unit,
    onSearch: (String?) -> Unit,
    onItemSelected: (String?) -> Unit,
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
