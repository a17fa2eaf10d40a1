/*
 * Renders the clinic picker. The stateful screen connects a ClinicSelectionViewModel to navigation
 * callbacks, and the stateless content chooses between an error dialog, an empty state and the
 * clinic list. Data flows one way: uiState is read on each recomposition and passed down, and item
 * clicks go back up as ClinicClicked actions. The view model answers with ClinicSelected events on
 * its events flow, which become the onClinicIdSelected callback, so a selection reaches the caller
 * only after the view model has handled the click.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ClinicSelectionScreen(
    onBackClicked: () -> Unit,
    onClinicIdSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ClinicSelectionViewModel = hiltViewModel(),
) {
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current).value

    // Sends ScreenShown when the effect first enters composition and again each time the lifecycle
    // owner changes; nothing is undone on dispose.
    DisposableEffect(lifecycleOwner) {
        viewModel.onAction(ClinicSelectionViewModel.Action.ScreenShown)

        onDispose {}
    }

    // Keyed on the view model, so one collector runs for as long as this view model instance is
    // shown; events other than ClinicSelected are ignored.
    LaunchedEffect(viewModel) {
        viewModel.events.collectLatest {
            if (it is ClinicSelectionViewModel.Event.ClinicSelected) {
                onClinicIdSelected(it.clinicId)
            }
        }
    }

    val state = viewModel.uiState.collectAsState().value

    val clinics = state.clinics
    val region = state.clinicsText
    val isLoading = state.isLoading

    // Fixed here, so the list always opens on the List tab.
    val startTab = ClinicSelectionViewModel.Tab.List

    ClinicSelectionContent(
        onBackClicked = onBackClicked,
        region = region,
        isLoading = isLoading,
        clinics = clinics,
        error = state.error,
        startTab = startTab,
        onItemClicked = {
            viewModel.onAction(ClinicSelectionViewModel.Action.ClinicClicked(it.id))
        },
        modifier = modifier,
    )
}

@Composable
fun ClinicSelectionContent(
    onBackClicked: () -> Unit,
    region: String,
    isLoading: Boolean,
    clinics: ImmutableList<Clinic>,
    startTab: ClinicSelectionViewModel.Tab,
    onItemClicked: (Clinic) -> Unit,
    modifier: Modifier = Modifier,
    error: Throwable? = null,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                modifier = Modifier.padding(top = AppTheme.spacing.toolbarTop),
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = AppTheme.colors.background,
                elevation = 0.dp,
            )
        },
        backgroundColor = AppTheme.colors.background,
    ) { _ ->
        when {
            // Order matters: an error takes precedence over an empty list, and while isLoading is
            // true neither of the first two branches matches. For example, with isLoading true, an
            // error set and no clinics, the list screen is still shown, with its third argument
            // false. Both dialog callbacks are onBackClicked, so closing the error leaves the
            // screen.
            error != null && !isLoading -> CommonDialog(
                CommonDialogData(
                    title = UiText.PlainText(stringResource(R.string.general_error)),
                    description = UiText.PlainText(stringResource(R.string.general_try_later_error)),
                ),
                onBackClicked,
                onBackClicked,
                { Text(it) },
            )
            // Reached only after loading has finished with no error and no clinics; the empty
            // state also offers back navigation.
            clinics.isEmpty() && !isLoading -> EmptyClinicList(
                Modifier.fillMaxSize().padding(vertical = AppTheme.spacing.screenVertical),
                onBackClicked,
            )
            else -> ClinicListScreen(
                clinics,
                region,
                !isLoading,
                onItemClicked,
                Modifier.fillMaxSize(),
                startTab
            )
        }
    }
}
