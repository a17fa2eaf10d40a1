/*
 * Drives the clinic listing form screen. A view-model-bound composable collects the UI state and
 * one-off effects. It hands effects to caller callbacks or the navigator, and it turns user input
 * into ListingAction calls. A stateless content composable renders each UiState: a spinner, the
 * PDF with a sign button, or a dialog. Each dialog's dismiss and confirm are routed back as
 * actions. The PDF is requested when the screen enters composition, and the states that follow
 * come from the view model.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.rajat.pdfviewer.PdfRendererView
import java.io.File
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest

/**
 * The navigator and view model default to injected instances, and callers can pass their own.
 */
@Composable
internal fun ClinicFormListingScreen(
    onSignBankId: (String) -> Unit,
    onFragmentResult: (ListingCategory?) -> Unit,
    modifier: Modifier = Modifier,
    navigator: AppNavigator2 = injectedNavigator(),
    viewModel: ClinicListingFormViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // shows up on return.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Keyed on the view model, so the collector is started again only when a different instance is
    // passed in.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collectLatest { effect ->
            when (effect) {
                is ClinicListingFormViewModel.ViewEffect.ViewEffectSigned -> onSignBankId(effect.url)
                is ClinicListingFormViewModel.ViewEffect.ViewEffectNavigate -> {
                    // The selected category, which may be null, goes to the caller before
                    // navigating to the effect's origin.
                    onFragmentResult(effect.selectedCategory)
                    navigator.navigateFromOrigin(effect.origin)
                }

                is ClinicListingFormViewModel.ViewEffect.ViewEffectRefresh -> navigator.popAll()
            }
        }
    }

    // Runs on entering composition and again only if the view model changes, so FetchPdfAction is
    // sent once per composition, not on recomposition. Nothing needs releasing, so onDispose is
    // empty.
    DisposableEffect(viewModel) {
        viewModel.handleAction(ListingAction.FetchPdfAction)
        onDispose { }
    }

    // Back and a failed-dialog response both send RefreshAction. The PDF button sends SignAction,
    // and the DialogState dialog sends Continue.
    FormListingContent(
        modifier = modifier,
        onActionBackClicked = { viewModel.handleAction(ListingAction.RefreshAction) },
        onActionSignClicked = { viewModel.handleAction(ListingAction.SignAction) },
        onActionSignCompleted = { viewModel.handleAction(ListingAction.Continue) },
        onActionFailed = { viewModel.handleAction(ListingAction.RefreshAction) },
        state = state
    )
}

@Composable
internal fun FormListingContent(
    onActionBackClicked: () -> Unit,
    onActionSignClicked: () -> Unit,
    onActionSignCompleted: () -> Unit,
    onActionFailed: () -> Unit,
    state: ClinicListingFormViewModel.UiState,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier.background(AppTheme.colors.background),
        topBar = {
            IconButton(onClick = onActionBackClicked) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        ) {
            // Any UiState subtype not matched below falls to the empty else branch, leaving only
            // the back button.
            when (state) {
                is ClinicListingFormViewModel.UiState.PdfReady -> PdfSignatureScreen(
                    file = state.pdfFile,
                    onSignCompleted = { onActionSignClicked() },
                    modifier = Modifier.fillMaxSize()
                )

                is ClinicListingFormViewModel.UiState.ErrorState -> {
                    // Dismissing and confirming the error both reach the view model as a failure.
                    CommonDialog(
                        dialogData = state.dialogData,
                        onDismissRequest = onActionFailed,
                        onConfirmed = onActionFailed,
                        descriptionContent = { Text(text = it) },
                    )
                }

                // The message shown while the listing is verified has no action.
                is ClinicListingFormViewModel.UiState.LoadingState -> CommonDialog(
                    dialogData = state.dialogData,
                    onDismissRequest = {},
                    onConfirmed = {},
                    descriptionContent = { Text(text = it) },
                )

                is ClinicListingFormViewModel.UiState.Idle -> LoadingIndicator(
                    modifier = Modifier.fillMaxSize()
                )

                is ClinicListingFormViewModel.UiState.DialogState -> {
                    // Dismissing and confirming both send Continue.
                    CommonDialog(
                        dialogData = state.dialogData,
                        onDismissRequest = onActionSignCompleted,
                        onConfirmed = onActionSignCompleted,
                        descriptionContent = { Text(text = it) },
                    )
                }

                else -> {}
            }
        }

    }
}

/**
 * Centres an indeterminate spinner within whatever size the modifier gives. Idle passes
 * fillMaxSize, so the spinner sits in the middle of the content area.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.wrapContentSize()
        )
    }
}

/**
 * The form to sign, shown with the served PDF viewer, and the button that signs it.
 */
@Composable
fun PdfSignatureScreen(
    file: File,
    onSignCompleted: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The file is loaded only in factory, which runs when the view is created, not on
        // recomposition. The weight of 1 gives the viewer the height left after the button is
        // measured.
        AndroidView(
            factory = { context -> PdfRendererView(context).apply { initWithFile(file) } },
            modifier = Modifier.fillMaxWidth().weight(1f),
        )
        Button(
            onClick = onSignCompleted,
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
        ) {
            Text(text = stringResource(R.string.listing_join_button))
        }
    }
}
