/*
 * Compose UI for a vaccinations screen. VaccinationsScreen turns the view model's one-off events
 * into navigation, reads its state and passes it to VaccinationsScaffold. The scaffold places an
 * error dialog, a top bar with a title and a back icon, and a loading container around ScreenBody.
 * ScreenBody draws StateContent only once state.data is a Content, and StateContent then chooses
 * the profile view or the user-vaccinations view. User callbacks go back to the view model as
 * action constants, launched in its viewModelScope.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import unnamed.VaccinationsScreenState.Data.Content
import unnamed.VaccinationsScreenState.Data.Content.Profile
import unnamed.VaccinationsScreenState.Data.Content.UserVaccinations

@Composable
fun VaccinationsScreen(
    imageLoader: ImageLoader = rememberImageLoader(),
    viewModel: VaccinationsViewModel = hiltViewModel(),
    navigator: Navigator = injectedNavigator<Navigator>()
) {
    // Keyed on viewModel, so event collection restarts only when a different view model is
    // supplied, and it stops when this composable leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(ScreenEventCollector(navigator))
    }

    val state = viewModel.state.rememberStateValue().value

    // Actions are launched in viewModelScope rather than a composition scope, so a handler keeps
    // running even if the screen leaves composition mid-action.
    VaccinationsScaffold(
        state = state,
        imageLoader = imageLoader,
        onBackPressed = { viewModel.viewModelScope.launch { viewModel.handleAction(ACTION_BACK_PRESSED) } },
        onErrorDialogConfirmed = { viewModel.viewModelScope.launch { viewModel.handleAction(ACTION_ERROR_DIALOG_CONFIRM) } }
    )
}

@Composable
fun StateContent(
    state: Content,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier
) {
    // Any other Content subtype draws nothing.
    when (state) {
        is Profile -> ProfileVaccinationsSelection(imageLoader, modifier)
        is UserVaccinations -> UserVaccineCategories(modifier)
        else -> Unit
    }
}

@Composable
fun VaccinationsScaffold(
    state: VaccinationsScreenState,
    imageLoader: ImageLoader,
    onBackPressed: () -> Unit,
    onErrorDialogConfirmed: () -> Unit,
    modifier: Modifier = Modifier
) {
    StateDialog(
        dialogState = state.errorDialogState,
        onDismissRequest = NoOpAction,
        onConfirmed = onErrorDialogConfirmed
    )
    val backgroundColor = ColorKey.colors.background
    Scaffold(
        modifier = modifier,
        topBar = {
            AppTopBar(
                title = {
                    ScreenTitle(state = state)
                },
                navigationIcon = {
                    BackNavigationIcon(onBackPressed)
                },
                backgroundColor = ColorKey.colors.background,
                elevation = 0
            )
        },
        backgroundColor = backgroundColor,
        content = { paddingValues ->
            LoadingContainer(
                modifier = Modifier.padding(paddingValues),
                isLoading = state.showLoadingIndicator
            ) {
                ScreenBody(
                    screenPadding = paddingValues,
                    state = state,
                    imageLoader = imageLoader
                )
            }
        }
    )
}

@Composable
fun ScreenTitle(state: VaccinationsScreenState) {
    Text(text = stringResource(R.string.vaccinations_title))
}

/** The content once the account is read; nothing while it loads. */
@Composable
fun ScreenBody(screenPadding: PaddingValues, state: VaccinationsScreenState, imageLoader: ImageLoader) {
    // The safe cast returns early, drawing nothing, for null data or for any data that is not a
    // Content.
    val content = state.data as? Content ?: return
    StateContent(content, imageLoader)
}
