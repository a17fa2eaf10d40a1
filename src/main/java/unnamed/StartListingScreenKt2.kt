package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Entry Composable for the start listing screen.
 *
 * Starts a listing operation ([ListingViewModel.Action.SignPatients]) when entering the screen and
 * calls [onListingStarted] when the view model reports that the listing has started.
 *
 * @param patientIds Patient IDs to start the listing for.
 * @param clinicId Clinic ID sent along with the listing request.
 * @param onListingStarted Callback that will be made if the listing operation is successful.
 * @param onBackPressed Callback that will be made when the use back navigates out of the screen.
 * @param modifier Optional modifier that will be applied to the base scaffold
 * @param viewModel Gets the listing process handler view model that controls the resulting process for state and action calls.
 *
 */
@Composable
internal fun StartListingScreen(
    patientIds: ImmutableList<String>,
    onListingStarted: (SigningMethod?) -> Unit,
    clinicId: String,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ListingViewModel = hiltViewModel(),
) {
    // Sends an automatic sign patients request to the view model on first entry
    var signedViewModel by rememberSaveable { mutableStateOf<Int?>(null) }
    DisposableEffect(viewModel) {
        // Launched in viewModelScope rather than the composition scope, so the request keeps
        // running if the screen leaves composition. It is sent again only when a different
        // viewModel instance is passed in.
        val viewModelId = System.identityHashCode(viewModel)
        if (signedViewModel != viewModelId) {
            signedViewModel = viewModelId
            viewModel.viewModelScope.launch {
                viewModel.signPatientsToClinic(clinicId, patientIds)
            }
        }
        // Nothing to clean up here, because the launched job belongs to viewModelScope and not to
        // this effect.
        onDispose { }
    }

    // Listens for events sent out by the view model and sends a callback to the provided onListingStarted
    // when a Started event is received
    LaunchedEffect(viewModel) {
        // Collection is cancelled when the screen leaves composition and restarts only for a new
        // viewModel. onListingStarted returns without suspending, so collectLatest still delivers
        // every Started event.
        viewModel.eventFlow.collectLatest { event ->
            when (event) {
                is ListingViewModel.Event.ListingStarted -> { onListingStarted(event.enlistType) }
            }
        }
    }

    // Each new state value triggers recomposition, so loading and error always reflect the latest
    // state.
    val state by viewModel.state.collectAsState()
    ListingScaffold(
        loading = state.isLoading,
        error = state.error,
        onBackPressed = onBackPressed,
        modifier = modifier,
    )
}

/**
 * Base scaffold for the listing screen that hosts the top bar with the back navigation and the
 * screens main contents.
 *
 * @param loading Flag used to control the visibility of the progress spinner during the listing operation.
 * @param error Optional [ListingViewModel.ListingError] that is forwarded to the [ListingBody] components.
 * @param onBackPressed Callback that will be made when the user back navigates out of the screen.
 * @param modifier Optional modifier that will be applied to the base scaffold.
 */
@Composable
internal fun ListingScaffold(
    loading: Boolean,
    error: ListingViewModel.ListingError?,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAppColors.current

    // The same background colour is used for the scaffold and the top bar, so the bar blends into
    // the screen.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { StartListingTitle() },
                modifier = Modifier.padding(top = LocalCardTheme.current.topPadding),
                navigationIcon = { BackNavigationIcon(onBack = onBackPressed) },
                backgroundColor = LocalAppColors.current.background,
            )
        },
        backgroundColor = colors.background,
    ) { padding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            // The loading flag goes to the surface and not to ListingBody, which only receives the
            // error.
            LoadingContainer(
                isLoading = loading,
                loadingContent = {
                    ListingBody(
                        error = error,
                        onBackPressed = onBackPressed,
                    )
                },
            )
        }
    }
}

@Composable
private fun StartListingTitle() {
    Text(text = stringResource(R.string.start_listing_title))
}

/**
 * The listing's error, if any, as a dialog whose button and dismissal both go back.
 */
@Composable
private fun ListingBody(
    error: ListingViewModel.ListingError?,
    onBackPressed: () -> Unit,
) {
    if (error != null) {
        AlertDialog(
            onDismissRequest = onBackPressed,
            confirmButton = { TextButton(onClick = onBackPressed) { Text(text = stringResource(R.string.Ok)) } },
            title = { Text(text = stringResource(R.string.error_title)) },
            text = {
                Text(
                    text = stringResource(
                        when (error) {
                            ListingViewModel.ListingError.ParsingClinicFailed -> R.string.start_listing_clinic_error
                            ListingViewModel.ListingError.InitiateListingFailed -> R.string.start_listing_initiate_error
                        }
                    )
                )
            },
        )
    }
}
