/*
 * Shows the urgent care clinic booking edit screen. UrgentCareEditScreen collects the view model's
 * state and, once per view model instance, marks it loading, launches the load task with an error
 * handler in the view model scope, then turns one-off events into navigation.
 * UrgentCareEditContent only draws from the state it is given: a dialog, a top bar and a loading
 * container around the clinic card, routing user actions to its three callbacks.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Composable
fun UrgentCareEditScreen(
    imageLoader: ImageLoader = rememberImageLoader(),
    viewModel: UrgentCareEditViewModel = hiltViewModel(),
    navigator: Navigator = injectedNavigator(),
) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(viewModel) {
        // Loading is set before the launch, so the state already reads loading while
        // UrgentCareLoadTask runs.
        viewModel.mutableState.update { it.copy(isLoading = true) }
        viewModel.viewModelScope.launch(
            UrgentCareErrorHandler(viewModel),
            block = UrgentCareLoadTask(viewModel, null)
        )
        // collect suspends for as long as the effect lives, so it has to come after the launch;
        // anything placed below it would not run until the events flow ends.
        viewModel.events.collect(UrgentCareEffectCollector(navigator))
    }
    UrgentCareEditContent(
        state,
        imageLoader,
        onInfo = { viewModel.onAction(UrgentCareEditViewModel.Action.Info) },
        onCancel = { viewModel.onAction(UrgentCareEditViewModel.Action.Cancel) },
        onSubmit = { viewModel.onAction(UrgentCareEditViewModel.Action.Submit) }
    )
}

@Composable
fun UrgentCareEditContent(
    state: UrgentCareEditViewModel.State,
    imageLoader: ImageLoader,
    onInfo: () -> Unit,
    onCancel: () -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // onInfo is handed to the dialog and is also used by the back button below, so both send
    // Action.Info.
    ActionDialog(state.showDialog, NoOpAction, onInfo)
    val backgroundColor = AppTheme.colors.background
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.urgent_care_clinic_booking_title)) },
                navigationIcon = { BackButton(onInfo) },
                backgroundColor = AppTheme.colors.background,
                elevation = 0.dp
            )
        },
        backgroundColor = backgroundColor
    ) { paddingValues ->
        val isLoading = state.isLoading
        // Scaffold insets come first, then the theme's horizontal padding; the caller's modifier
        // is applied ahead of both.
        val paddedModifier = Modifier.padding(paddingValues)
            .then(Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding))
        LoadingContainer(modifier = modifier.then(paddedModifier), isLoading = isLoading) {
            ClinicCardContent(state, onSubmit, imageLoader, onCancel)
        }
    }
}
